package fr.evlevel.lib.core.extension.lifecycle

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Adds [observer] to the observers set and auto-remove it once it's called once
 * @param lifecycleOwner The [LifecycleOwner] which controls the observer
 * @param observer The observer that will receive the events
 */
fun <T> LiveData<T>.observeOnce(lifecycleOwner: LifecycleOwner, observer: Observer<T>) {
    val wrapper = object : Observer<T> {
        override fun onChanged(value: T) {
            observer.onChanged(value)
            // Here this is the wrapper, not [observer]; removing [observer] would leave the
            // wrapper attached.
            removeObserver(this)
        }
    }

    // LiveData delivers its current value to a newly active observer, so a value set before this
    // call can be the only one received.
    this.observe(lifecycleOwner, wrapper)
}

/**
 * Observe a [LiveData] and remove the observer once [predicate] returns true
 * @param lifecycleOwner The [LifecycleOwner] which controls the observer
 * @param predicate a function to call (with received element) to check if we need to remove observer
 * @param observer the [Observer] that will be run on new elements received
 */
fun <T> LiveData<T>.observeUntil(
    lifecycleOwner: LifecycleOwner,
    predicate: (T) -> Boolean,
    observer: Observer<T>
) {
    val wrapper = object : Observer<T> {
        override fun onChanged(value: T) {
            observer.onChanged(value)
            // The value that satisfies [predicate] is still delivered before the observer is
            // removed.
            if (predicate.invoke(value)) removeObserver(this)
        }
    }

    this.observe(lifecycleOwner, wrapper)
}
