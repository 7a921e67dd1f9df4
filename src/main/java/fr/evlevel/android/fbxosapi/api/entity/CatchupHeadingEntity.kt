/*
 * Builds a catchup heading entry from Gson JSON: the adapter reads the ids and the type, then
 * decodes the payload as a group or a program to match, and getItem returns that payload.
 */
package fr.evlevel.android.fbxosapi.api.entity

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.annotations.SerializedName

data class CatchupHeadingEntity (val id: Long, val headingId: Long, val type: CatchupHeadingEntity.Type,
                                           val program: CatchupProgram?, val group: CatchupGroup?) {
    enum class Type { group, program }
    class TypeAdapter : JsonDeserializer<CatchupHeadingEntity> {
        override fun deserialize(json: JsonElement, type: java.lang.reflect.Type, context: JsonDeserializationContext): CatchupHeadingEntity {
            // Any element that is not a JSON object is rejected.
            val obj: JsonObject = json as? JsonObject ?: throw IllegalArgumentException("CatchupHeadingEntity format error : $json")

            // An absent or non-primitive id fails this cast and throws.
            val id = (obj.get("id") as JsonPrimitive).asLong
            val headingId = (obj.get("heading_id") as JsonPrimitive).asLong
            val priv = obj.get("priv")

            // A null result, as for a missing type, aborts here instead of leaving both payloads
            // unset.
            val entityType = context.deserialize<Type>(obj.get("type"), Type::class.java) ?: throw IllegalArgumentException("missing type")

            // "priv" holds either a group or a program depending on the type
            val group = if (entityType == Type.group) context.deserialize<CatchupGroup>(priv, CatchupGroup::class.java) else null
            val program = if (entityType == Type.program) context.deserialize<CatchupProgram>(priv, CatchupProgram::class.java) else null

            return CatchupHeadingEntity(id, headingId, entityType, program, group)
        }
    }

    /**
     * Returns the one payload field that matches type.
     */
    fun getItem(): Any? = when(type) {
        Type.group -> group
        Type.program -> program
    }

    /**
     * Gson reads and writes _name as "name".
     */
    enum class Order  { @SerializedName("name") _name, reverse_available_start_date }
}
