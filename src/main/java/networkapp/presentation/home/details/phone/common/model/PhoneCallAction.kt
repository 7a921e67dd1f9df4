/*
 * Defines the parcelable actions the call log can emit: acting on one call together with the
 * phone's feature set, or applying a filter to the list.
 */
package networkapp.presentation.home.details.phone.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import networkapp.presentation.home.details.phone.logs.model.PhoneCallList
import networkapp.presentation.home.details.phone.logs.model.PhoneFeatures

interface PhoneCallAction : Parcelable {

    @Parcelize
    class Call(
            val call: PhoneCall,
            val capabilities: PhoneFeatures
    ) : PhoneCallAction

    @Parcelize
    data class Filter(
            val filter: PhoneCallList.Filter
    ) : PhoneCallAction
}
