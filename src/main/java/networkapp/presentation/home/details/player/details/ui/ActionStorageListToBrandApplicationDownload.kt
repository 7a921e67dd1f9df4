/*
 * Describes the navigation action from the storage list to the brand application download screen,
 * whose only argument is the required appType.
 */
package networkapp.presentation.home.details.player.details.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import common.presentation.installapp.model.BrandApplicationType
import fr.evlevel.network.R
import java.io.Serializable

data class ActionStorageListToBrandApplicationDownload(
    val appType: BrandApplicationType
) : NavDirections {
    override val actionId = R.id.action_storageList_to_brand_application_download
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // appType is non-null, so the casts drop the nullable form. If the type is neither
            // Parcelable nor Serializable, reading arguments throws UnsupportedOperationException
            // instead of returning a partial Bundle.
            if (Parcelable::class.java.isAssignableFrom(BrandApplicationType::class.java)) {
                result.putParcelable("appType", this.appType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(BrandApplicationType::class.java)) {
                result.putSerializable("appType", this.appType as Serializable)
            } else {
                throw UnsupportedOperationException(BrandApplicationType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
