/*
 * Gives view holders a coroutine launcher tied to an owner's lifecycle, so launched work is
 * cancelled when that owner is destroyed; call it from the main thread.
 */
package common.presentation.common.ui

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class BaseViewHolder(val lifecycleOwner: LifecycleOwner) :
    LayoutContainer {

    @MainThread
    protected fun launchOnUi(block: suspend CoroutineScope.() -> Unit): Job {
        return lifecycleOwner.lifecycleScope.launch { block() }
    }
}
