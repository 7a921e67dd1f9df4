/*
 * Builds a voicemail download file under the external cache, in a private folder keyed by
 * privatePath or a shared public one. It wipes that folder once it passes 20 MB and removes any
 * earlier file of the same name.
 */
package common.data.system.repository

import android.content.Context
import java.io.File

abstract class LocalDownloadRepositoryImpl(val context: Context) {

    fun prepareFileDownloadDestination(privatePath: String?, fileName: String, private: Boolean): File {
        val path = if (private) {
            // listOfNotNull drops a null cache dir or privatePath, so the path just loses that
            // segment.
            listOfNotNull(
                context.externalCacheDir,
                "private",
                privatePath,
                "voicemails"
            )
        } else {
            listOfNotNull(
                context.externalCacheDir,
                "public",
                "voicemails"
            )
        }.joinToString("/")

        // Clears the cache directory once its content exceeds 20 MB
        val directory = File(path)
        val directorySize = directory.walkTopDown().map { it.length() }.sum()
        if (directorySize > 20_000_000) {
            directory.deleteRecursively()
        }

        val file = File(path, fileName)
        if (file.exists()) file.delete()
        file.parentFile?.mkdirs()

        return file
    }
}
