/*
 * Builds the connection log screen content as one flat list: a description item from a string
 * resource, then, for each time range in the map's iteration order, a header item followed by that
 * range's log items.
 */
package networkapp.presentation.home.connection.log.mapper

import android.content.Context
import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter
import fr.evlevel.network.R
import networkapp.presentation.home.connection.log.model.ConnectionLog
import networkapp.presentation.home.connection.log.model.ConnectionLogTimeRange
import networkapp.presentation.home.connection.log.model.ConnectionLogUi
import networkapp.presentation.home.connection.log.model.DescriptionItem
import networkapp.presentation.home.connection.log.model.LogItem

class ConnectionLogToUi(val context: Context) : (Map<ConnectionLogTimeRange, List<ConnectionLog>>) -> ConnectionLogUi {
    /**
     * A (ConnectionLog) -> LogItem instance fits this receiver function type, so list.map can take
     * it directly.
     */
    private val logMapper: (ConnectionLog.() -> LogItem) = ConnectionLogToItem(context)
    private val timeMapper = TimeRangeToItem(context)

    override fun invoke(logs: Map<ConnectionLogTimeRange, List<ConnectionLog>>) = ConnectionLogUi(
        buildList<ItemListAdapter.Item> {
            context.getString(R.string.connection_log_message)
                .let { DescriptionItem(it, null) }
                .let(::add)

            logs.entries.forEachIndexed { index, (range, list) ->
                val logItems = buildList<ItemListAdapter.Item> {
                    // The header gets the range together with its index among the map entries,
                    // counted from 0 and not counting the description item.
                    add(timeMapper.invoke(range, index))
                    addAll(list.map(logMapper))
                }
                addAll(logItems)
            }
        }
    )
}
