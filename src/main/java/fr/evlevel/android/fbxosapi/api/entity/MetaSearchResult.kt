/*
 * Turns one search hit from JSON into a MetaSearchResult whose data is decoded into a class chosen
 * by its type tag. The Deserializer reads type first, then picks the target class for data, then
 * flattens the highlight object into a list of Highlight entries. The transient properties then
 * expose data as whichever class it matched, and null otherwise.
 */
package fr.evlevel.android.fbxosapi.api.entity

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

data class MetaSearchResult(
    val type: Type?,
    val data: Any?,
    val highlights: List<Highlight>?
) {
    /**
     * Safe cast of data made once in the constructor, so it is null unless data is that class;
     * transient keeps Gson from serializing or filling it.
     */
    @Transient
    val personne: MetaPersonne? = data as? MetaPersonne
    @Transient
    val collection: MetaCollection? = data as? MetaCollection
    @Transient
    val emission: MetaEmission? = data as? MetaEmission
    @Transient
    val tvChannel: MetaTvChannel? = data as? MetaTvChannel
    @Transient
    val catchupGroup: CatchupGroup? = data as? CatchupGroup
    @Transient
    val catchupProgram: CatchupProgram? = data as? CatchupProgram

    /**
     * Gson uses this only when it is registered as the type adapter for MetaSearchResult; it goes
     * through the constructor, so the transient views get set.
     */
    class Deserializer : JsonDeserializer<MetaSearchResult> {
        override fun deserialize(
            json: JsonElement,
            typeOfT: java.lang.reflect.Type,
            context: JsonDeserializationContext
        ): MetaSearchResult {
            val typedJson = json.asJsonObject
            // A missing type and an unknown tag both give null here, which sends data through the
            // else branch as null.
            val type = context.deserialize<Type?>(typedJson.get("type"), Type::class.java)

            val meta = when (type) {
                Type.epg_personne -> context.deserialize<MetaPersonne>(
                    typedJson.get("data"),
                    MetaPersonne::class.java
                )
                Type.collection -> context.deserialize<MetaCollection>(
                    typedJson.get("data"),
                    MetaCollection::class.java
                )
                Type.emission -> context.deserialize<MetaEmission>(
                    typedJson.get("data"),
                    MetaEmission::class.java
                )
                Type.tv_channel -> context.deserialize<MetaTvChannel>(
                    typedJson.get("data"),
                    MetaTvChannel::class.java
                )
                Type.group -> context.deserialize<CatchupGroup>(
                    typedJson.get("data"),
                    CatchupGroup::class.java
                )
                Type.program -> context.deserialize<CatchupProgram>(
                    typedJson.get("data"),
                    CatchupProgram::class.java
                )
                else -> null
            }

            // Always returned as a list, empty when highlight has no usable entries.
            val highlights = mutableListOf<Highlight>()

            // Builds one Highlight from an object, keeping the outer key as fieldName whether the
            // object came alone or from an array.
            fun addHighlight(it: MutableMap.MutableEntry<String, JsonElement>, asJsonObject: JsonObject) {
                highlights.add(
                    Highlight(
                        it.key,
                        context.deserialize(asJsonObject.get("matchLevel"), Highlight.MatchLevel::class.java),
                        context.deserialize(asJsonObject.get("matchedWords"), object : TypeToken<List<String>>() {}.type),
                        asJsonObject.get("fullyHighlighted")?.asBoolean,
                        asJsonObject.get("value").asString
                    )
                )
            }
            // A highlight entry is either a single object or an array of objects sharing the same field name
            typedJson.get("highlight").asJsonObject.entrySet().forEach {
                // Primitive and JSON null values under a key add nothing.
                when (it.value) {
                    is JsonObject -> {
                        addHighlight(it, it.value.asJsonObject)
                    }
                    is JsonArray -> {
                        // Example: tags holding two objects yields two Highlight entries, both
                        // with fieldName tags.
                        it.value.asJsonArray.forEach { element ->
                            addHighlight(it, element.asJsonObject)
                        }
                    }
                    else -> {
                        // Nothing
                    }
                }
            }

            return MetaSearchResult(
                type,
                meta,
                highlights
            )
        }

    }

    /**
     * Constant names match the JSON tag strings exactly, since Gson maps enums by name; renaming
     * one stops that tag from decoding.
     */
    enum class Type() {
        epg_personne,
        collection,
        emission,
        tv_channel,
        group,
        program
    }

    data class Highlight(
        val fieldName: String,
        val matchLevel: MatchLevel,
        val matchedWords: List<String>,
        val fullyHighlighted: Boolean?,
        val value: String
    ) {
        /**
         * Decoded from matchLevel by constant name, as with Type.
         */
        enum class MatchLevel() {
            full,
            partial,
            none
        }
    }
}
