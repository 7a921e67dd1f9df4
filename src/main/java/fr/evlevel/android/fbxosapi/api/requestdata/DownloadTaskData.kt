/*
 * Builds the multipart form parts used to upload a file for a download task, from either a
 * java.io.File or a content Uri, and holds small request bodies for a task's status and stop
 * ratio. The Uri variant first asks DocumentUtils for the file's name and size and gives null when
 * no info is found. Otherwise it returns a part whose body reads the content only when OkHttp
 * writes the request. Both variants use the file name as the form field name and as the filename.
 */
package fr.evlevel.android.fbxosapi.api.requestdata

import android.content.Context
import android.net.Uri
import android.util.Log

import fr.evlevel.android.fbxosapi.api.entity.DownloadTask
import fr.evlevel.android.fbxosapi.utils.DocumentUtils

import java.io.File
import java.io.IOException

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

import okhttp3.internal.closeQuietly

import okio.BufferedSink
import okio.Source
import okio.source

object DownloadTaskData {
    /**
     * Add parts for a multipart form data
     */
    fun createFilePart(file: File, mimeType: String): MultipartBody.Part {
        // The whole file is sent with the given MIME type. An unparsable MIME type gives a null
        // media type rather than an error.
        return MultipartBody.Part.createFormData(
            file.name, file.name, file.asRequestBody(mimeType.toMediaTypeOrNull())
        )
    }

    /**
     * Add parts for a multipart form data
     */
    fun createFilePart(
        context: Context,
        file: Uri,
        mimeType: String
    ): MultipartBody.Part? {
        // If no file info is found, the elvis branch returns null before any body is built.
        DocumentUtils.getFileInfo(context, file)?.also { fileInfo ->
            val requestBody: RequestBody = object : RequestBody() {
                override fun contentType(): MediaType? {
                    return mimeType.toMediaTypeOrNull()
                }

                override fun contentLength(): Long {
                    // The length reported to OkHttp comes from the document info, not from the
                    // stream that is written later.
                    return fileInfo.size
                }

                override fun writeTo(sink: BufferedSink) {
                    var source: Source? = null
                    try {
                        // A new stream is opened on each call, so the body can be written more
                        // than once. When the resolver gives no stream, the write fails.
                        val stream = context.contentResolver.openInputStream(file)
                            ?: throw IOException("No stream for $file")
                        source = stream.source()
                        sink.writeAll(source)
                    } catch (e: Exception) {
                        Log.w("DownloadTaskData", "Write failed", e)
                        // Any other exception is wrapped, so callers of writeTo only ever see an
                        // IOException.
                        throw if (e is IOException) e else IOException(e)
                    } finally {
                        // The source is closed whether the copy succeeded or failed. The sink is
                        // left open for its caller.
                        if (source != null)
                            source.closeQuietly()
                    }
                }
            }

            return MultipartBody.Part.createFormData(fileInfo.name, fileInfo.name, requestBody)

        } ?: return null
    }


    /**
     * Download task create data
     */
    data class Status(val status: DownloadTask.Status)

    /**
     * Request body that carries a task's stop ratio.
     */
    data class Ratio(val stopRatio: Int)

}
