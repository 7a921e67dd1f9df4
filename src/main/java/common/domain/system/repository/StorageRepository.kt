/*
 * Storage contract: create a Uri for a downloaded file by name, open an output stream on a Uri,
 * and copy one stream into another while suspending.
 */
package common.domain.system.repository

import android.net.Uri
import java.io.InputStream
import java.io.OutputStream

interface StorageRepository {
    suspend fun copyToDestination(input: InputStream, output: OutputStream)
    fun createDownloadedFile(name: String): Uri
    fun openOutputStream(uri: Uri): OutputStream
}
