package fr.evlevel.lib.ui.components.fragment.dsl.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData

import fr.evlevel.lib.ui.components.fragment.dsl.InitializerLambda0
import fr.evlevel.lib.ui.core.extension.navigation.dialogNavigationResult

class FragmentInit(
    val fragment: Fragment,
    val init: InitializerLambda0,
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
}
