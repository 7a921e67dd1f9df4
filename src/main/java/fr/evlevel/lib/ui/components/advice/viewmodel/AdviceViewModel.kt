/*
 * Holds a page count, a current index that starts at 0, and a one-shot quit event, and exposes
 * each mutable holder as read-only LiveData.
 */
package fr.evlevel.lib.ui.components.advice.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent

class AdviceViewModel : ViewModel() {

    var size = 0
    internal val _currentIndex = MutableLiveData(0)
    val currentIndex: LiveData<Int> = _currentIndex

    internal val _quit = SingleLiveEvent<Unit>()
    val quit: LiveData<Unit> = _quit

}
