package common.domain.common.repository

import com.google.gson.Gson

/**
 * Parses JSON text into the app's types.
 */
interface JsonRepository {
    val gson: Gson

    fun <T> parseJson(type: Class<T>, json: String): T?
}
