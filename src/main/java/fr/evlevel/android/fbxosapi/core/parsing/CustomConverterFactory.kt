/*
 * Retrofit converter factory that sends Uri request bodies as text/plain holding the Uri's
 * toString(). For every other type it returns null, so Retrofit tries the next registered factory.
 */
package fr.evlevel.android.fbxosapi.core.parsing

import android.net.Uri

import java.lang.reflect.Type

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.Converter
import retrofit2.Retrofit

class CustomConverterFactory : Converter.Factory() {
    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>?,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<*, RequestBody>? {
        return if (type == Uri::class.java) {
            TOSTRING_CONVERTER
        } else {
            null
        }
    }

    companion object {
        /**
         * A single stateless converter, reused for every Uri body.
         */
        private val TOSTRING_CONVERTER = Converter<Any, RequestBody> {
            it.toString().toRequestBody("text/plain".toMediaType())
        }
    }
}
