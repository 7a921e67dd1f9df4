/*
 * Keeps one open FileHandle per content Uri in a companion map, so repeated lookups for the same
 * Uri reuse the same stream.
 */
package fr.evlevel.android.fbxosapi.service

import android.content.Context
import android.net.Uri

import fr.evlevel.android.fbxosapi.utils.DocumentUtils

class FileHandles {

    companion object {

        internal val fileHandles = HashMap<Uri, FileHandle>()

        /**
         * Returns the cached handle for uri, opening and caching a new one if needed.
         */
        fun get(context: Context, uri: Uri): FileHandle? {
            return fileHandles[uri] ?: let {
                val inputStream = context.contentResolver.openInputStream(uri)
                val fileInfo = DocumentUtils.getFileInfo(context, uri)
                // A stream without file info is closed here so it is not left open. In that case
                // get returns null and caches nothing, so a later call opens the Uri again.
                if (fileInfo == null) inputStream?.close()
                val fileHandle = (if(inputStream != null && fileInfo != null) FileHandle(fileInfo, inputStream) else null)
                    ?.also { handle -> fileHandles[uri] = handle }
                fileHandle
            }
        }

    }

}
