/*
 * Forwards ViewPager2 page selections to a listener and ties the callback to a lifecycle. The
 * callback is registered at once and unregistered when the owner reaches ON_DESTROY, so the pager
 * no longer holds the listener once the owner is gone.
 */
package common.presentation.common.extension.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2

fun ViewPager2.setOnPageChangeListener(
    lifecycleOwner: LifecycleOwner,
    listener: (Int) -> Unit,
) {
    val callback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            listener(position)
        }
    }
    registerOnPageChangeCallback(callback)

    lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) {
            unregisterOnPageChangeCallback(callback)
        }
    })
}
