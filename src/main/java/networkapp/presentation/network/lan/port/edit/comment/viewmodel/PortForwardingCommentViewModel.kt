/*
 * Holds an editable comment, seeded from a saved-state argument with null turned into an empty
 * string, and publishes it through done when validated. setComment replaces the live value and
 * onValidate copies whatever is current into done.
 */
package networkapp.presentation.network.lan.port.edit.comment.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel

class PortForwardingCommentViewModel(override val savedStateHandle: SavedStateHandle) : ViewModel(),
    ArgumentViewModel {

    private val initialComment by PortForwardingCommentViewModelArgumentDelegate(this)

    private val _comment =
        MutableLiveData<String>().apply {
            value = initialComment.orEmpty()
        }
    val comment: LiveData<String> = _comment

    private val _onDone = MutableLiveData<String>()
    val done: LiveData<String> = _onDone

    fun onValidate() {
        // If setComment(null) was called last, nothing is emitted.
        comment.value?.let { _onDone.value = it }
    }

    fun setComment(newComment: String?) =
        _comment.setValue(newComment)
}
