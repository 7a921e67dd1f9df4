/*
 * Contract for mappers that turn an ExceptionItem into a pair of snack bar strings, where the
 * second string may be null.
 */
package common.presentation.common.mapper

import common.presentation.common.model.ExceptionItem

interface SnackBarExceptionToLabelsMapper : (ExceptionItem) -> Pair<String, String?>
