/*
 * Holds the storage code shared by both download strategies: subclasses create the download
 * target, while this base copies streams on the IO dispatcher, opens content URIs for writing, and
 * creates FileProvider-shared files under the external cache.
 */
package common.data.system.repository

import android.content.Context
import android.net.Uri

import androidx.core.content.FileProvider

import common.domain.system.repository.StorageRepository

import java.io.File
import java.io.InputStream
import java.io.OutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class StorageRepositoryBaseImpl(
    internal val context: Context,
) : StorageRepository {
    override suspend fun copyToDestination(input: InputStream, output: OutputStream) {
        withContext(Dispatchers.IO) {
            // Both streams are closed when the copy ends, even if a read or write throws.
            input.use { output.use {
                val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                var totalBytes = 0L
                var bytes = input.read(buffer)
                // read returns -1 at end of stream, which ends the loop.
                while (bytes >= 0) {
                    output.write(buffer, 0, bytes)
                    totalBytes += bytes
                    bytes = input.read(buffer)
                }
                totalBytes
            }}
        }
    }

    override fun openOutputStream(uri: Uri) = context.contentResolver.openOutputStream(uri)
        ?: throw Exception("Unable to open output stream to file $uri")

    /**
     * For boxId "b1" and cacheDirPath "logs", this gives <external cache>/logs/b1.
     */
    internal fun getCacheDir(boxId: String, cacheDirPath: String) = File(context.externalCacheDir, "$cacheDirPath/$boxId")
    fun createFileInCache(boxId: String, cacheName: String, fileName: String): Uri {
        val cacheDir = getCacheDir(boxId, cacheName)
        cacheDir.mkdirs()
        val file = File(cacheDir, fileName)
        // The false result for an existing file is ignored, so an existing file is kept and
        // reused.
        file.createNewFile()
        return FileProvider.getUriForFile(
            context,
            context.applicationInfo.packageName.toString(),
            file
        )
    }
}
