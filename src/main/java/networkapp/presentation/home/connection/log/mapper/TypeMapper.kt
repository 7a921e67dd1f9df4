/*
 * Chooses the type text shown for a log item by delegating to TypeTextMapper; a disconnection
 * whose type is Main gets no text, while other types still show theirs.
 */
package networkapp.presentation.home.connection.log.mapper

import fr.evlevel.lib.ui.core.model.ParametricStringUi
import networkapp.presentation.home.connection.log.model.ConnectionLog

class TypeMapper : (ConnectionLog) -> ParametricStringUi? {

    override fun invoke(log: ConnectionLog): ParametricStringUi? = when (log) {
        is ConnectionLog.Connected -> TypeTextMapper()(log.type)
        is ConnectionLog.Disconnected ->
            if (log.type is ConnectionLog.ConnectionType.Main) null else TypeTextMapper()(log.type)
    }

}
