/*
 * Models a request as Idle, Loading, Done or Error, where Error carries the ExceptionItem.
 */
package common.presentation.common.model

sealed interface RequestStatus {
    data object Idle : RequestStatus
    data object Loading : RequestStatus
    data object Done : RequestStatus
    data class Error(val error: ExceptionItem) : RequestStatus
}
