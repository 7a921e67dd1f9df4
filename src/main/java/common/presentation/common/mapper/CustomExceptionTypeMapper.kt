/*
 * Declares a mapper contract that turns any Throwable into an ExceptionType.
 */
package common.presentation.common.mapper

import common.presentation.common.model.ExceptionType

interface CustomExceptionTypeMapper : (Throwable) -> ExceptionType
