/*
 * Builds one list item from a presentation connection log by combining four mappers: status, type,
 * date label and, for connected logs that have a bandwidth, a rate.
 */
package networkapp.presentation.home.connection.log.mapper

import android.content.Context
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import networkapp.presentation.common.mapper.RatesToUi
import networkapp.presentation.home.connection.log.model.ConnectionLog
import networkapp.presentation.home.connection.log.model.LogItem

class ConnectionLogToItem(context: Context) : (ConnectionLog) -> LogItem {

    private val typeMapper: (ConnectionLog) -> ParametricStringUi? = TypeMapper()
    private val dateMapper: (ConnectionLog.ConnectionDate) -> ParametricStringUi = DateUiMapper(context)
    private val ratesMapper = RatesToUi()

    /**
     * Only a Connected log with a non-null bandwidth gets a rate, built from down then up widened
     * to Double; every other log gets a null rate.
     */
    override fun invoke(log: ConnectionLog) =
        LogItem(
            status = StatusMapper().invoke(log),
            type = typeMapper.invoke(log),
            date = dateMapper.invoke(log.date),
            rate = if (log is ConnectionLog.Connected) log.bandwidth?.let { ratesMapper.invoke(it.down.toDouble(), it.up.toDouble()) } else null
        )
}
