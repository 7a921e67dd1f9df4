/*
 * Encodes a string as a square QR code and draws it as a black-on-white ARGB bitmap. The encoding
 * and the pixel loop run on the default dispatcher, off the caller's thread.
 */
package common.data.qrcode.repository.local

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LocalQrCodeRepositoryImpl {

    suspend fun generateQrCode(data: String, size: Int): Bitmap {
        return withContext(Dispatchers.Default) {
            val writer = QRCodeWriter()
            // Failures other than WriterException are wrapped in one, so callers need to catch
            // only that type.
            val matrix = try {
                writer.encode(data, BarcodeFormat.QR_CODE, size, size)
            } catch (e: WriterException) {
                throw e
            } catch (e: Exception) {
                throw WriterException(e)
            }

            val width = matrix.width
            val height = matrix.height
            // Row-major buffer: module (x, y) goes to index y * width + x, so with width 200 the
            // module (3, 1) is index 203.
            val pixels = IntArray(width * height)
            for (y in 0 until height) {
                val offset = y * width
                for (x in 0 until width) {
                    pixels[offset + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
                }
            }
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
            bitmap
        }
    }
}
