/*
 * Pairs an Android Intent, which may be null, with the kind of system action it serves.
 */
package networkapp.domain.common.model

import android.content.Intent

data class SystemIntent(val intent: Intent?, val type: Type) {

    enum class Type {
        DIAL,
        ADD_CONTACT,
        SEE_CONTACT,
        SHARE
    }
}
