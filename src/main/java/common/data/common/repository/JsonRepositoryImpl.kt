/*
 * Parses JSON text with a Gson instance, a default one unless another is given.
 */
package common.data.common.repository

import com.google.gson.Gson
import common.domain.common.repository.JsonRepository

/**
 * Gson-backed [JsonRepository].
 */
class JsonRepositoryImpl(
    override val gson: Gson = Gson(),
) : JsonRepository {
    /**
     * Empty text gives null, and malformed text throws.
     */
    override fun <T> parseJson(type: Class<T>, json: String): T? = gson.fromJson(json, type)
}
