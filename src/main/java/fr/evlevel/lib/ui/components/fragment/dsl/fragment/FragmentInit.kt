package fr.evlevel.lib.ui.components.fragment.dsl.fragment

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import fr.evlevel.lib.ui.components.picker.model.PickerResult

import fr.evlevel.lib.ui.components.fragment.dsl.FragmentInitBlock
import fr.evlevel.lib.ui.core.extension.navigation.dialogNavigationResult

class FragmentInit(
    val fragment: Fragment,
    val init: FragmentInitBlock,
) {
    /**
     * Observes with the fragment itself as lifecycle owner, so callbacks follow the fragment's
     * lifecycle, not its view's; see ViewsInit.observe for the view-scoped variant.
     */
    fun <T> observe(liveData: LiveData<T>, block: (T) -> Unit) =
        liveData.observe(fragment, block)
    @JvmName("observeReceiver")
    fun <T> LiveData<T>.observe(block: (T) -> Unit) = observe(this, block)
    fun <T> observeNavigationResult(key: String, destinationId: Int, block: (T) -> Unit) =
        fragment.dialogNavigationResult<T>(key, destinationId).observe(fragment, block)
    fun observeNavigationResults(destinationId: Int, block: NavigationResultInit.() -> Unit) =
        NavigationResultInit(destinationId, fragment).run(block)

    /**
     * Runs [block] on the [VM] shared by the screens of this fragment's navigation graph (the
     * instance hiltNavGraphViewModels gives them).
     */
    inline fun <reified VM : ViewModel> sharedViewModel(block: VM.() -> Unit) {
        val graphId = fragment.findNavController().currentBackStackEntry!!.destination.parent!!.id
        val viewModel: VM by fragment.hiltNavGraphViewModels(graphId)
        viewModel.block()
    }

    /**
     * Hands [block] the value that the destination [destinationId] sends back to this fragment,
     * under the result keys its graph entry fixes (its string arguments' default values). A
     * picker's single choice is handed on as its value; a cancel or multiple choice is not.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> pickerListener(@IdRes destinationId: Int, block: (T) -> Unit) {
        val own = fragment.findNavController().currentBackStackEntry!!.destination
        val destination = own.parent!!.findNode(destinationId) ?: return
        val ownId = own.id
        destination.arguments.values.mapNotNull { it.defaultValue as? String }.forEach { key ->
            observeNavigationResult<Any?>(key, ownId) { value ->
                when (value) {
                    is PickerResult.Single<*> -> block(value.value as T)
                    is PickerResult<*> -> Unit
                    else -> block(value as T)
                }
            }
        }
    }
}
