/*
 * Computes an HMAC-SHA1 of data under a key and returns it as lowercase hex.
 */
package fr.evlevel.android.fbxosapi.utils

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object Utils {

    fun getHmacSha1(key: ByteArray, data: ByteArray) : String {
        Mac.getInstance("HmacSHA1").apply {
            init(SecretKeySpec(key, algorithm))
            return doFinal(data).toHexaString()
        }
    }

    fun ByteArray.toHexaString() : String{
        val sb = StringBuffer()
        for (b in this) {
            // Adding 0x100 to the unsigned byte forces three hex digits, and dropping the first
            // keeps any leading zero: 0x0A gives 10a, then 0a.
            sb.append(((b.toInt() and 0xFF) + 0x100).toString(16).substring(1))
        }
        return sb.toString()
    }

}
