/*
 * Adapts handleExceptionItemSecond to an (ExceptionItem) -> Boolean function that always returns
 * true, discarding its result.
 */
package networkapp.presentation.home.details.phone.message.viewmodel

import common.presentation.common.model.ExceptionItem

internal class PhoneMessageListViewModelSecondExceptionItemHandler(private val model: PhoneMessageListViewModel) : Function1<ExceptionItem, Boolean> {
    override fun invoke(p1: ExceptionItem) = model.handleExceptionItemSecond(p1).let { true }
}
