/*
 * Holds one program guide entry whose start is in epoch seconds and whose duration is in seconds,
 * deriving start and end dates, live state and a category color from them. The nested Map keys
 * programs by string, can be rebuilt keyed by program id, and keeps a cached start-ordered list of
 * unfinished programs that its put, putAll, remove and clear overrides reset. ChannelMap is built
 * by Gson from a JSON object, turning each object-valued member into a Map.
 */
package fr.evlevel.android.fbxosapi.api.entity

import android.content.Context
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import fr.evlevel.network.R
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class TVProgram(
    val next: String?,
    val prev: String?,
    val title: String?,
    val desc: String?,
    val subTitle: String?,
    val id: String,
    val duration: Int,
    val seasonNumber: Int,
    val episodeNumber: Int,
    val date: Long,
    val pictureBig: String?,
    val category: Int,
    val categoryName: String?,
    val channelId: String?,
) : Cloneable {

    class ChannelMap private constructor(map: kotlin.collections.Map<String, Map>) : HashMap<String, Map>(map) {

        class Deserializer : JsonDeserializer<ChannelMap> {
            @Throws(JsonParseException::class)
            override fun deserialize(
                jsonElement: JsonElement,
                type: Type,
                jsonDeserializationContext: JsonDeserializationContext
            ): ChannelMap {
                // Members whose value is not a JSON object are dropped, and each kept member is
                // deserialized through the context as a Map.
                return ChannelMap(
                    (jsonElement as JsonObject).entrySet().asSequence().filter { it.value is JsonObject }
                        .associate {
                            it.key to jsonDeserializationContext.deserialize<Map>(
                                it.value,
                                Map::class.java
                            )
                        }
                )
            }
        }
    }

    /**
     * Seconds are scaled to milliseconds, so date 1000 with duration 60 gives an end of 1060000
     * ms.
     */
    val startDate: Date by lazy { Date(date * 1000) }
    val endDate: Date by lazy { Date((date + duration) * 1000) }

    /**
     * Computed once on first access, so the value does not change later; the bounds are strict, so
     * the exact start instant is not live.
     */
    val isLive: Boolean by lazy {
        val now = Date()
        now.after(startDate) && now.before(endDate)
    }

    @Transient
    var isDetailed: Boolean = false

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    fun getCategoryColor(context: Context): Int {
        // The array lives in the companion, so it is loaded from the first context passed and then
        // shared by all instances.
        val colors = colors ?: run {
            context.resources.getIntArray(R.array.epg_colors).also { colors = it }
        }
        // Unknown categories fall back to the last entry
        val fixedCategory = (category - 1).let {
            // Category 0 gives -1 and category 32 gives 31, equal to the size, so both use index
            // 30.
            if (it < 0 || it >= CATEGORY_MAP.size) CATEGORY_MAP.size - 1 else it
        }
        return colors[CATEGORY_MAP[fixedCategory]]
    }

    companion object {
        @Transient
        private var colors: IntArray? = null

        // Index into R.array.epg_colors for each program category
        @Transient
        private val CATEGORY_MAP = intArrayOf(
            3, 3, 7, 7, 1, 0, 6, 6, 0, 5, 2, 0, 6, 0, 3, 2, 0, 0, 8, 4, 4, 5, 6, 0, 9, 5, 9, 0, 0, 0,
            9
        )

        @Transient
        val DATE_FORMAT = SimpleDateFormat("HH:mm", Locale.FRENCH)

        /**
         * asSortedList keeps this instance by identity even though its zero date and duration are
         * long past.
         */
        @Transient
        val PLACEHOLDER = TVProgram(
            null, null, null, null, null, "fake", 0, 0, 0,
            0, null, 0, null, null
        )
    }

    class Map private constructor(map: kotlin.collections.Map<String, TVProgram>) : HashMap<String, TVProgram>(map) {
        private var cache: List<TVProgram>? = null

        var isIdIndexed = false

        /**
         * Builds a new Map rather than changing this one; when ids repeat, the later value wins.
         */
        fun asIdIndexedMap(): Map = Map(values.associateBy { it.id })

        fun asSortedList(): List<TVProgram> {
            var sorted = cache
            // The list is rebuilt only after a reset. A program with date 100 and duration 50 is
            // dropped once the clock passes 150000 ms.
            if (sorted == null) {
                // Don't add ended programs (except the placeholder)
                sorted =
                    values.filterTo(mutableListOf()) { it === PLACEHOLDER || (it.date + it.duration) * 1000 >= System.currentTimeMillis() }
                        .sortedWith(COMPARATOR)
                cache = sorted
            }
            return sorted
        }

        companion object {
            /**
             * Orders programs by ascending start time in seconds.
             */
            private val COMPARATOR =
                Comparator<TVProgram> { a, b -> (a.date - b.date).toInt() }
        }

        override fun clear() {
            // Each mutating override clears the cache first, so the next asSortedList call
            // rebuilds it from the current values.
            cache = null
            super.clear()
        }

        override fun putAll(from: kotlin.collections.Map<out String, TVProgram>) {
            cache = null
            super.putAll(from)
        }

        override fun put(key: String, value: TVProgram): TVProgram? {
            cache = null
            return super.put(key, value)
        }

        override fun remove(key: String): TVProgram? {
            cache = null
            return super.remove(key)
        }
    }
}
