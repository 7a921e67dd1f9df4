/*
 * Builds the navigation action from the storage list to the brand application download screen,
 * storing the chosen application type in the argument bundle under the key "appType".
 */
package networkapp.presentation.home.details.server.storage.list.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import common.presentation.installapp.model.BrandApplicationType
import fr.evlevel.network.R
import java.io.Serializable

class StorageListFragmentDirections private constructor() {

    data class ActionStorageListToBrandApplicationDownload(
        val appType: BrandApplicationType = BrandApplicationType.DOWNLOAD
    ) : NavDirections {
        override val actionId: Int = R.id.action_storageList_to_brand_application_download
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is checked before Serializable, so a type that implements both is
                // stored as a parcelable; if it implements neither, the bundle is returned empty.
                if (Parcelable::class.java.isAssignableFrom(BrandApplicationType::class.java)) {
                    result.putParcelable("appType", this.appType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BrandApplicationType::class.java)) {
                    result.putSerializable("appType", this.appType as Serializable)
                }
                return result
            }
        }
}
