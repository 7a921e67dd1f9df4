/*
 * Holds the global navigation actions of the start-up flow, each a NavDirections that carries an
 * action id and a Bundle built on demand. Callers get instances through the companion factory
 * functions. Only the router action takes a value from the caller. The biometric-authentication
 * and box-list actions declare properties fixed at null that no constructor sets, so their bundles
 * can only carry null for those keys.
 */
package fr.evlevel.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import fr.evlevel.network.R
import java.io.Serializable
import networkapp.presentation.start.router.model.DeepLink

class StartUpDirections private constructor() {

    /**
     * isFromLauncher defaults to false when the caller omits it and is stored with putBoolean.
     */
    class ActionGlobalRouter(val isFromLauncher: Boolean = false) : NavDirections {
        override val actionId: Int get() {
            return R.id.action_global_router
        }

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putBoolean("isFromLauncher", this.isFromLauncher)
            return result
        }

        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o == null || this.javaClass != o.javaClass) return false
            val that = o as ActionGlobalRouter
            if (this.isFromLauncher != that.isFromLauncher) return false
            return true
        }

        /**
         * Uses Boolean's own hash, 1231 for true and 1237 for false, which agrees with equals on
         * the single field.
         */
        override fun hashCode(): Int {
            return isFromLauncher.hashCode()
        }

        override fun toString(): String {
            return "ActionGlobalRouter(isFromLauncher=$isFromLauncher)"
        }
    }

    /**
     * Has no constructor parameters; deepLink is declared as null, so every instance carries the
     * same arguments.
     */
    class ActionGlobalBioAuthentication : NavDirections {
        val deepLink: DeepLink? = null

        override val actionId: Int get() {
            return R.id.action_global_bioAuthentication
        }

        /**
         * Unlike the home actions, this getter never throws: when DeepLink is neither Parcelable
         * nor Serializable, the "deepLink" key is simply left out. The as? cast yields null
         * instead of failing when the value is not Parcelable.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(DeepLink::class.java)) {
                result.putParcelable("deepLink", this.deepLink as? Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DeepLink::class.java)) {
                result.putSerializable("deepLink", this.deepLink as Serializable?)
            }
            return result
        }

        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o == null || this.javaClass != o.javaClass) return false
            val that = o as ActionGlobalBioAuthentication
            // A null-aware comparison in which two null deepLinks count as equal; with deepLink
            // fixed at null, any two instances are equal and hash to 0.
            if (if (this.deepLink != null) this.deepLink != that.deepLink else that.deepLink != null) return false
            return true
        }

        override fun hashCode(): Int {
            return (if (this.deepLink != null) this.deepLink.hashCode() else 0)
        }

        override fun toString(): String {
            return "ActionGlobalBioAuthentication(deepLink=$deepLink)"
        }
    }

    /**
     * Targets the box list. autoSelectBoxId is declared as null and is not settable through the
     * constructor.
     */
    class ActionGlobalBoxList : NavDirections {
        val autoSelectBoxId: String? = null

        override val actionId: Int get() {
            return R.id.action_global_boxList
        }

        /**
         * putString accepts null, so the bundle always holds the "autoSelectBoxId" key, here with
         * a null value.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("autoSelectBoxId", this.autoSelectBoxId)
            return result
        }

        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o == null || this.javaClass != o.javaClass) return false
            val that = o as ActionGlobalBoxList
            if (if (this.autoSelectBoxId != null) this.autoSelectBoxId != that.autoSelectBoxId else that.autoSelectBoxId != null) return false
            return true
        }

        override fun hashCode(): Int {
            return (if (this.autoSelectBoxId != null) this.autoSelectBoxId.hashCode() else 0)
        }

        override fun toString(): String {
            return "ActionGlobalBoxList(autoSelectBoxId=$autoSelectBoxId)"
        }
    }

    /**
     * Factory entry points for the three global actions; the biometric-authentication and box-list
     * factories take no arguments, matching their constructors.
     */
    companion object {
        fun actionGlobalRouter(isFromLauncher: Boolean = false): ActionGlobalRouter = ActionGlobalRouter(isFromLauncher)

        fun actionGlobalBioAuthentication(): ActionGlobalBioAuthentication = ActionGlobalBioAuthentication()

        fun actionGlobalBoxList(): ActionGlobalBoxList = ActionGlobalBoxList()
    }
}
