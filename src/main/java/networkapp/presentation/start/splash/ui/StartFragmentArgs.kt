/*
 * Carries the optional deep link handed to the start screen and converts it to and from a Bundle
 * under the key "deepLink". fromBundle returns a null deep link when the key is absent, so a
 * launch without a link still builds valid arguments. toBundle writes the value as a Parcelable or
 * a Serializable, depending on which interface DeepLink implements.
 */
package networkapp.presentation.start.splash.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import networkapp.presentation.start.router.model.DeepLink
import java.io.Serializable

data class StartFragmentArgs(
    val deepLink: DeepLink? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The checks test the DeepLink class, not the value, so a null deepLink is still written
        // as a null entry. If DeepLink is neither kind, the key is left out here, whereas
        // fromBundle throws.
        if (Parcelable::class.java.isAssignableFrom(DeepLink::class.java)) {
            result.putParcelable("deepLink", this.deepLink as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DeepLink::class.java)) {
            result.putSerializable("deepLink", this.deepLink as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StartFragmentArgs {
            // Setting the class loader lets the bundle unmarshal DeepLink with the app's own
            // classes.
            bundle.setClassLoader(StartFragmentArgs::class.java.classLoader)
            val __deepLink: DeepLink?
            if (bundle.containsKey("deepLink")) {
                if (Parcelable::class.java.isAssignableFrom(DeepLink::class.java) ||
                    Serializable::class.java.isAssignableFrom(DeepLink::class.java)
                ) {
                    // A stored value of another type makes this cast throw ClassCastException.
                    __deepLink = bundle.get("deepLink") as DeepLink?
                } else {
                    throw UnsupportedOperationException(
                        DeepLink::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                __deepLink = null
            }
            return StartFragmentArgs(__deepLink)
        }
    }
}
