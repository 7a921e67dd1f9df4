/*
 * Creates an empty file directly in the public Downloads directory and returns a FileProvider
 * content URI for it, using the package name as the authority.
 */
package common.data.system.repository

import android.content.Context
import android.net.Uri
import android.os.Environment

import androidx.core.content.FileProvider

import java.io.File

class StorageRepositoryImpl(
    context: Context
) : StorageRepositoryBaseImpl(context) {
    override fun createDownloadedFile(fileName: String): Uri {
        val filesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        val file = File(filesDir, fileName)
        // createNewFile returns false when the name already exists, so an existing download is
        // never overwritten and the call fails instead.
        if (!file.createNewFile())
            throw Exception("Unable to create file $fileName")
        return file.let {
            FileProvider.getUriForFile(
                context,
                context.applicationInfo.packageName.toString(),
                it
            )
        }
    }
}
