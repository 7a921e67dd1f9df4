package fr.evlevel.android.fbxosapi.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

object DocumentUtils {

    /**
     * Name and size in bytes of a document.
     */
    data class FileInfo(val name: String, val size: Long)

    /**
     * Reads the display name and size of a content or file Uri; null when either is unknown.
     */
    fun getFileInfo(context: Context, uri: Uri): FileInfo? {
        if (uri.scheme == ContentResolver.SCHEME_FILE) {
            val file = File(uri.path ?: return null)
            return if (file.isFile) FileInfo(file.name, file.length()) else null
        }
        val projection = arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)
        context.contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                if (nameIndex >= 0 && sizeIndex >= 0 && !cursor.isNull(sizeIndex)) {
                    val name = cursor.getString(nameIndex) ?: return null
                    return FileInfo(name, cursor.getLong(sizeIndex))
                }
            }
        }
        return null
    }
}
