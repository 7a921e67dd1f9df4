package fr.evlevel.lib.ui.core.livedata

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T : Any?> :
    MutableLiveData<T> {

    constructor() : super()

    constructor(value: T) : super(value)

    override fun setValue(value: T) {
        // The flag is raised before dispatch because super.setValue notifies active observers
        // synchronously, and they only forward while it is set.
        this.pending.set(true)
        super.setValue(value)
    }

    /**
     * Kotlin's `value` of this class: a setter overridden in Kotlin hides the property that Kotlin
     * makes of LiveData's getValue/setValue, so it is declared here over the same methods.
     */
    @Suppress("UNCHECKED_CAST")
    var value: T?
        @JvmName("getEventValue") get() = getValue()
        @JvmName("setEventValue") set(value) = setValue(value as T)

    fun call() {
        setValue(Unit as T)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.")
        }

        // Observe the internal MutableLiveData
        super.observe(owner) { value ->
            // If we were pending
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        }
    }

    override fun observeForever(observer: Observer<in T>) {
        if (hasActiveObservers()) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.")
        }

        // Observe the internal MutableLiveData
        super.observeForever { value ->
            // If we were pending
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        }
    }

    /**
     * All wrapped observers share this flag. The first one to see it set clears it, so each value
     * reaches one observer once and is not redelivered on resubscription.
     */
    private val pending = AtomicBoolean(false)

}
