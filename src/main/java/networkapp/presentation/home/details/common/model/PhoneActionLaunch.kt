/*
 * Tags an Intent as one of three kinds, so callers can tell contact editing, sharing and dialing
 * apart.
 */
package networkapp.presentation.home.details.common.model

import android.content.Intent

sealed interface PhoneActionLaunch {
    val intent: Intent

    class AddOrEditContact(override val intent: Intent) : PhoneActionLaunch
    class Share(override val intent: Intent) : PhoneActionLaunch
    class Dial(override val intent: Intent) : PhoneActionLaunch
}
