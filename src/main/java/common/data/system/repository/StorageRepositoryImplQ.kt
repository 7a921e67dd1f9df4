/*
 * On Android Q and later, creates a download entry through MediaStore rather than a file path and
 * returns its content URI, which can then be opened with openOutputStream.
 */
package common.data.system.repository

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.MediaStore

import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.Q)
class StorageRepositoryImplQ(
    context: Context
) : StorageRepositoryBaseImpl(context) {
    override fun createDownloadedFile(fileName: String): Uri {
        val values = ContentValues().apply {
            put(MediaStore.Downloads.DISPLAY_NAME, fileName)
            put(MediaStore.Downloads.IS_DOWNLOAD, 1)
        }

        // insert returns null when the provider cannot create the row, and that case becomes an
        // exception.
        return context.contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
            ?: throw Exception("Unable to create file $fileName")
    }
}
