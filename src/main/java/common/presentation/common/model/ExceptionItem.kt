/*
 * Pairs a caught Throwable with the ExceptionType that classifies it for display.
 */
package common.presentation.common.model

data class ExceptionItem(
    val type: ExceptionType,
    val exception: Throwable,
)
