/*
 * Looks up the contact matching a phone number in the contacts provider and returns its id,
 * thumbnail photo URI and display name. The result is null when the contacts permission is
 * missing, the number is empty or no contact matches.
 */
package networkapp.data.system.repository

import android.Manifest
import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.ContactsContract

import androidx.core.content.ContextCompat

import networkapp.domain.system.model.ContactInfo

class ContactProviderRepositoryImpl(private val context: Context) {
    private val contentResolver: ContentResolver = context.contentResolver

    fun getContactInfo(number: String): ContactInfo? =
        when {
            // When READ_CONTACTS is not granted, no query is made and the result is null.
            ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) !=
                    PackageManager.PERMISSION_GRANTED -> null
            else -> {
                val projection = arrayOf(ContactsContract.Contacts._ID,
                    ContactsContract.Contacts.PHOTO_THUMBNAIL_URI,
                    ContactsContract.Contacts.DISPLAY_NAME)
                val uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number))
                // An empty number skips the query, so the cursor is null and so is the result.
                val cursor = if (number.isNotEmpty()) {
                    contentResolver.query(uri, projection, null, null, null)
                } else null
                // use closes the cursor even if reading a column throws; only the first matching
                // row is read.
                cursor?.use {
                    it.takeIf { _ -> it.moveToFirst() }?.let { item ->
                        val idIndex = item.getColumnIndex(ContactsContract.Contacts._ID)
                        val displayNameIndex = item.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)
                        val photoIndex = item.getColumnIndex(ContactsContract.Contacts.PHOTO_THUMBNAIL_URI)
                        val contactID = item.getLong(idIndex)
                        // A contact without a thumbnail gives a null imageUri rather than a parsed
                        // value.
                        val imageUri = item.getString(photoIndex)?.let { Uri.parse(it) }
                        val name = item.getString(displayNameIndex)
                        ContactInfo(contactID, imageUri, name)
                    }

                }
            }
        }
}
