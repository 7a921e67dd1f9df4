/*
 * Gson deserializer for the common response envelope. It reads success, msg, error_code and
 * missing_right from the root object, then deserializes result into the single type argument of
 * the requested CommonResponse type. Fields that are absent or not primitives become null, and a
 * missing success counts as false.
 */
package fr.evlevel.android.fbxosapi.core.parsing

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive

import fr.evlevel.android.fbxosapi.api.ErrorCode
import fr.evlevel.android.fbxosapi.api.entity.CommonResponse

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

internal class CommonResponseDeserializer : JsonDeserializer<CommonResponse<*>> {
    override fun deserialize(
        jsonElement: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): CommonResponse<*> {
        // Throws IllegalStateException if the root is not a JSON object.
        val rootJsonObject = jsonElement.asJsonObject

        val success =
            (rootJsonObject.get("success") as? JsonPrimitive)?.asBoolean
        val message =
            (rootJsonObject.get("msg") as? JsonPrimitive)?.asString
        val errorCode: ErrorCode? =
            (rootJsonObject.get("error_code") as? JsonPrimitive)?.let {
                // Goes through the context so any adapter registered for ErrorCode applies, and
                // anything that does not come back as an ErrorCode becomes null.
                context.deserialize<Any?>(it, ErrorCode::class.java) as? ErrorCode
            }
        val missingRight =
            (rootJsonObject.get("missing_right") as? JsonPrimitive)?.asString

        val innerType = if (typeOfT is ParameterizedType && typeOfT.actualTypeArguments.size == 1)
            typeOfT.actualTypeArguments.first()
        else
            null

        val resultJsonElement = rootJsonObject.get("result")
        // A present, non-null result always wins. Only when it is absent or JSON null do the
        // empty-list and Unit fallbacks apply, checked in that order.
        val result = when {
            innerType != null && resultJsonElement != null && resultJsonElement !is JsonNull -> {
                context.deserialize<Any>(resultJsonElement, innerType)
            }

            // A missing list result is given as an empty list
            (innerType as? ParameterizedType)?.rawType == List::class.java ->
                ArrayList<Any>(0)

            // Calls without an answer (FbxCall<Unit>) get Unit
            innerType == Unit::class.java -> Unit

            else -> null
        }

        return CommonResponse(
            success ?: false,
            message,
            errorCode,
            missingRight,
            result
        )
    }
}
