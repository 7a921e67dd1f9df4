/*
 * Holds navigation directions with a private constructor, so it is never instantiated.
 * ActionGlobalDiscovery pairs the actionGlobalDiscovery action with a BoxType and builds its
 * argument Bundle under the key "boxType".
 */
package fr.evlevel.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import common.presentation.common.model.BoxType
import fr.evlevel.network.R
import java.io.Serializable

class HelpWifiDirections private constructor() {
    data class ActionGlobalDiscovery(
        val boxType: BoxType
    ) : NavDirections {
        override val actionId: Int = R.id.actionGlobalDiscovery

        @Suppress("CyclomaticComplexMethod")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                @Suppress("DEPRECATION")
                if (Parcelable::class.java.isAssignableFrom(BoxType::class.java)) {
                    result.putParcelable("boxType", boxType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BoxType::class.java)) {
                    result.putSerializable("boxType", boxType as Serializable)
                } else {
                    throw UnsupportedOperationException(BoxType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
}
