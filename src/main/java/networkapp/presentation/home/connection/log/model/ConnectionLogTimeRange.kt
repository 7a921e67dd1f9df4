/*
 * Defines the fixed time ranges of the connection log as singletons, while Other carries an
 * explicit Date.
 */
package networkapp.presentation.home.connection.log.model

import java.util.Date

sealed interface ConnectionLogTimeRange {
    data object Today : ConnectionLogTimeRange
    data object Yesterday : ConnectionLogTimeRange
    data object ThisWeek : ConnectionLogTimeRange
    data object ThisMonth : ConnectionLogTimeRange
    data class Other(val date: Date) : ConnectionLogTimeRange
}
