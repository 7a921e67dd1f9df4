/*
 * Models connection log entries as a closed hierarchy, so a `when` over them needs no else branch.
 * Each entry is either up or down, and carries when it happened and over which line. Only an up
 * entry can hold a bandwidth. Its date is either a closed period or an open start.
 */
package networkapp.presentation.home.connection.log.model

import java.util.Date

/**
 * One entry of the connection log: a connection that came up or went down.
 */
sealed interface ConnectionLog {
    val date: ConnectionDate
    val type: ConnectionType

    data class Connected(
        override val date: ConnectionDate,
        val bandwidth: Bandwidth?,
        override val type: ConnectionType,
    ) : ConnectionLog {
        /**
         * Up and down rates are whole numbers; the unit is set by whatever code fills and shows
         * them.
         */
        data class Bandwidth(val up: Long, val down: Long)
    }

    data class Disconnected(
        override val date: ConnectionDate,
        override val type: ConnectionType,
    ) : ConnectionLog

    sealed interface ConnectionDate {
        /**
         * EventDate is not a ConnectionDate itself. It only serves as the start or end of one, and
         * range sorts its date into today, yesterday, this week or older.
         */
        data class EventDate(val range: TimeRange, val date: Date) {
            enum class TimeRange { TODAY, YESTERDAY, THIS_WEEK, OTHER }
        }

        data class Period(val start: EventDate, val end: EventDate) : ConnectionDate
        data class Since(val since: EventDate) : ConnectionDate
    }

    sealed interface ConnectionType {
        sealed interface Main : ConnectionType {
            data object Adsl : Main
            data object Adsl56k : Main
            data object Ethernet : Main
            data object Ftth : Main
            data object Vdsl : Main
        }

        sealed interface Secondary : ConnectionType {
            data object Lte : Secondary
            data object LteBackup : Secondary
            data class Vpn(val name: String) : Secondary
        }

        data object Unknown : ConnectionType
    }
}
