/*
 * Models each stage of an in-app update as a sealed hierarchy. Only the two Starter cases are
 * Parcelable, and every state carries an ignored flag.
 */
package common.presentation.update.inapp.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

sealed class AppUpdate {

    open fun setIgnored() {
        ignored = true
    }

    open var ignored = false
        protected set


    sealed class Starter : AppUpdate(), Parcelable {

        open val isUrgent: Boolean
            get() = false

        @Parcelize
        data class Available(override val isUrgent: Boolean) : Starter()

        @Parcelize
        data class Agreed(override val isUrgent: Boolean = false) : Starter()
    }

    data class Downloading(val progression: Int) : AppUpdate()

    /**
     * Here ignored is a constructor property, so it counts in equals and copy, and its setter is
     * public.
     */
    data class Error(override var ignored: Boolean = false) : AppUpdate()

    object Installing : AppUpdate()

    object Installed : AppUpdate()

    data class ReadyToInstall(override var ignored: Boolean = false) : AppUpdate()
}
