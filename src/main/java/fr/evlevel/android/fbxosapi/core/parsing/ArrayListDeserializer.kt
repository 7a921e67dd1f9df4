/*
 * Gson deserializer that builds an ArrayList from either a JSON array or a single JSON object. A
 * single object is wrapped as a one-element list, and each element is converted through the
 * context to the list's declared element type.
 */
package fr.evlevel.android.fbxosapi.core.parsing

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

internal class ArrayListDeserializer : JsonDeserializer<ArrayList<*>> {
    override fun deserialize(
        jsonElement: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): ArrayList<*>? {
        val jsonArray = if (jsonElement is JsonArray) {
            jsonElement.asJsonArray
        } else if (jsonElement is JsonObject) {
            JsonArray().apply {
                // An empty object gives an empty list, and primitives or JSON null make the whole
                // result null.
                if (jsonElement.asJsonObject.size() > 0) {
                    add(jsonElement)
                }
            }
        } else {
            return null
        }

        val actualType = if (typeOfT is ParameterizedType && typeOfT.actualTypeArguments.size == 1) {
            typeOfT.actualTypeArguments[0]
        } else {
            Any::class.java
        }

        // Elements that deserialize to null are dropped, so [1, null, 2] gives a list of two
        // items.
        return jsonArray.mapNotNullTo(ArrayList<Any>(jsonArray.size())) { jsonArrayElement ->
            context.deserialize<Any?>(jsonArrayElement, actualType)
        }
    }
}
