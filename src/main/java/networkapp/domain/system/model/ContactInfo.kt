/*
 * Holds one contact's id, optional photo location and display name.
 */
package networkapp.domain.system.model

import android.net.Uri

data class ContactInfo(
    val id: Long,
    val photoUri: Uri?,
    val name: String
)
