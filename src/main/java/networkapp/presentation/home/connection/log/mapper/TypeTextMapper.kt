/*
 * Gives each connection type its display text. Every fixed Main and Secondary type, and Unknown,
 * maps to its own string resource, while a Vpn shows its own name instead. The when covers each
 * case with no else, so a new ConnectionType needs a branch here before this compiles.
 */
package networkapp.presentation.home.connection.log.mapper

import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.home.connection.log.model.ConnectionLog

class TypeTextMapper : (ConnectionLog.ConnectionType) -> ParametricStringUi {
    override fun invoke(connectionType: ConnectionLog.ConnectionType): ParametricStringUi {

        return when (connectionType) {
            // Each fixed type builds a resource-backed string with no arguments, and the trailing
            // false flag is the same in every case.
            ConnectionLog.ConnectionType.Main.Adsl -> ParametricStringUi(
                ParametricStringUi.StringResource(R.string.connection_log_type_adsl),
                emptyList(),
                false
            )
            ConnectionLog.ConnectionType.Main.Adsl56k -> ParametricStringUi(
                ParametricStringUi.StringResource(R.string.connection_log_type_adsl56k),
                emptyList(),
                false
            )
            ConnectionLog.ConnectionType.Main.Ethernet -> ParametricStringUi(
                ParametricStringUi.StringResource(R.string.connection_log_type_ethernet),
                emptyList(),
                false
            )
            ConnectionLog.ConnectionType.Main.Ftth -> ParametricStringUi(
                ParametricStringUi.StringResource(R.string.connection_log_type_ftth),
                emptyList(),
                false
            )
            // Both LTE variants use the 4G text resources, and the backup one has its own variant.
            ConnectionLog.ConnectionType.Secondary.Lte -> ParametricStringUi(
                ParametricStringUi.StringResource(R.string.connection_log_type_4g),
                emptyList(),
                false
            )
            ConnectionLog.ConnectionType.Secondary.LteBackup -> ParametricStringUi(
                ParametricStringUi.StringResource(R.string.connection_log_type_4g_backup),
                emptyList(),
                false
            )
            ConnectionLog.ConnectionType.Main.Vdsl -> ParametricStringUi(
                ParametricStringUi.StringResource(R.string.connection_log_type_vdsl),
                emptyList(),
                false
            )
            // The first three letters of the VPN name are shown upper-cased
            is ConnectionLog.ConnectionType.Secondary.Vpn -> (0 until 3).let { range ->
                ParametricStringUi(
                    ParametricStringUi.RawString(
                        connectionType.name.replaceRange(range, connectionType.name.substring(range).uppercase())
                    ),
                    emptyList(),
                    false
                )
            }
            ConnectionLog.ConnectionType.Unknown -> ParametricStringUi(
                ParametricStringUi.StringResource(R.string.connection_log_type_unknown),
                emptyList(),
                false
            )
        }
    }
}
