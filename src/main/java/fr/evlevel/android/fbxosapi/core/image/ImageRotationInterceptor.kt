/*
 * Rewrites image responses so that their pixels match the Exif orientation tag. Once the request
 * has proceeded, an image body is read fully into memory and its length is checked against
 * Content-Length. Its orientation is then read. A 90, 180 or 270 degree tag causes the image to be
 * decoded, rotated and re-encoded, while any other tag keeps the original bytes. Either way, the
 * bytes go into a new body with the same media type. Non-image responses pass through untouched.
 */
package fr.evlevel.android.fbxosapi.core.image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.exifinterface.media.ExifInterface
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.asResponseBody
import okio.Buffer

/**
 * Interceptor that rotates the given image with the orientation information taken from its Exif
 * metadata.
 */
internal class ImageRotationInterceptor : Interceptor {

    @Suppress("BlockingMethodInNonBlockingContext")
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val responseBody = response.body
        val contentType = responseBody?.contentType()

        // Only bodies whose media type is image are changed; a missing body or content type falls
        // through to the else branch.
        return if (contentType?.type == "image" && responseBody != null) {
            response.newBuilder().run {
                val contentLength = responseBody.contentLength()
                // The whole body has to fit in one byte array, so a declared length above
                // Integer.MAX_VALUE is refused before anything is read.
                if (contentLength > Integer.MAX_VALUE) {
                    throw IOException("Cannot buffer entire body for content length: $contentLength")
                }

                val bytes = responseBody.source().use { it.readByteArray() }
                val byteLen = bytes.size.toLong()

                // A length of -1 means unknown, so only a declared length is compared with the
                // bytes actually read.
                if (contentLength != -1L && contentLength != byteLen) {
                    throw IOException(
                        "Content-Length ($contentLength) and stream length ($byteLen) disagree"
                    )
                }
                val byteInputStream = ByteArrayInputStream(bytes)
                byteInputStream.use {
                    val byteOutput = ExifInterface(byteInputStream).run {
                        // A missing tag defaults to normal, which becomes angle 0 below.
                        getAttributeInt(
                            ExifInterface.TAG_ORIENTATION,
                            ExifInterface.ORIENTATION_NORMAL
                        )
                    }
                    // Mirrored and transposed tags also map to 0, so those images keep their bytes
                    // unchanged.
                    val rotationAngle = when (byteOutput) {
                        ExifInterface.ORIENTATION_ROTATE_90 -> 90
                        ExifInterface.ORIENTATION_ROTATE_180 -> 180
                        ExifInterface.ORIENTATION_ROTATE_270 -> 270
                        else -> 0
                    }
                    val compressedBytes = if (rotationAngle != 0) {
                        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                        ByteArrayOutputStream().use {
                            with(bitmap) {
                                val matrix = Matrix().also { matrix ->
                                    matrix.postRotate(rotationAngle.toFloat())
                                }
                                val bmp = Bitmap.createBitmap(
                                    this,
                                    0,
                                    0,
                                    width,
                                    height,
                                    matrix,
                                    true
                                )
                                // The rotated bitmap is always written as JPEG at quality 100; for
                                // 90 and 270 degrees its width and height are swapped.
                                bmp.compress(Bitmap.CompressFormat.JPEG, 100, it)
                                it.toByteArray()
                            }
                        }
                    } else {
                        bytes
                    }

                    // readByteArray consumed the original source, so a new buffer-backed body
                    // replaces it, sized to the final bytes.
                    body(responseBody.contentType()
                        .let { mediaType ->
                            Buffer()
                                .apply { write(compressedBytes) }
                                .asResponseBody(
                                    contentType = mediaType,
                                    contentLength = compressedBytes.size.toLong()
                                )
                        })
                        .build()
                }
            }
        } else {
            response
        }
    }
}
