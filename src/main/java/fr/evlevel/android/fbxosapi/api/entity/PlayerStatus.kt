/*
 * Models the box's player status reply as Kotlin data classes that Gson fills by reflection: a
 * power state, an optional foreground application and an optional player with its capability
 * flags. ForegroundApp has its own Deserializer because its "context" object comes in two shapes,
 * and the "package" string decides which one to parse. The parsed context is stored as Any?, and
 * the player getter narrows it back. Callers therefore reach the playing media through
 * ForegroundApp.player, whichever shape was parsed. Track lists, media metadata and channel
 * services hang off those two context classes.
 */
package fr.evlevel.android.fbxosapi.api.entity

import androidx.annotation.Keep

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

import fr.evlevel.android.fbxosapi.core.parsing.ArrayListDeserializer

import java.lang.reflect.Type

@Keep
data class PlayerStatus(
    val powerState: PowerState,
    val foregroundApp: ForegroundApp?,
    val player: Player?
) {
    /**
     * Constant names are lowercase so that Gson's default enum mapping by name matches the strings
     * in the reply. A string not listed here parses to null.
     */
    enum class PowerState {
        running,
        standby
    }

    @Keep
    data class Player(
        val capabilities: Capabilities,
        val name: String,
        val lastActivity: Long
    ) {
        @Keep
        data class Capabilities(
            val play: Boolean,
            val pause: Boolean,
            val stop: Boolean,
            val next: Boolean,
            val prev: Boolean,
            val seekForward: Boolean,
            val seekBackward: Boolean,
            val seekTo: Boolean,
            val recordStop: Boolean,
            val record: Boolean,
            val repeatAll: Boolean,
            val repeatOne: Boolean,
            val shuffle: Boolean
        )
    }

    /**
     * context is typed Any? because its class is chosen at parse time. After the Deserializer
     * runs, it holds a TvContext, a PlayerContext or null.
     */
    @Keep
    data class ForegroundApp(
        val packageId: Int,
        val curUrl: String?,
        val context: Any?,
        @SerializedName("package") val _package: String
    ) {

        /**
         * Gives one player view over both context shapes. A TvContext yields its non-null player,
         * a PlayerContext yields its possibly null player, and a null context yields null.
         */
        val player: PlayerContext.Player?
            get() = when (context) {
                is PlayerContext -> context.player
                is TvContext -> context.player
                else -> null
            }

        /**
         * Must be registered for ForegroundApp on the Gson instance that parses it. Plain Gson
         * would fill the Any? context with a generic map, and the player getter would then return
         * null.
         */
        class Deserializer : JsonDeserializer<ForegroundApp> {

            /**
             * Reads "package" first, parses "context" with a class chosen from it, then reads
             * "package_id" and "cur_url" directly. The keys "package", "package_id" and "cur_url"
             * are read without checks, so a missing key throws instead of yielding a default.
             */
            override fun deserialize(
                jsonElement: JsonElement,
                type: Type,
                jsonDeserializationContext: JsonDeserializationContext
            ): ForegroundApp {
                val packageName = jsonElement.asJsonObject["package"].asString
                // A fresh Gson is built on every call, with ArrayListDeserializer registered for
                // List. The nested track, service and subtitle lists inside the context therefore
                // go through that adapter.
                val typeAdapter: Gson = GsonBuilder().apply {
                    serializeNulls()
                    registerTypeAdapter(List::class.java, ArrayListDeserializer())
                }.create()
                // The shape of "context" depends on the foreground application package
                val curUrl = if (jsonElement.asJsonObject.get("context") != null) {
                    // Only the exact package "fr.evlevel.tv" yields a TvContext. Every other
                    // package is parsed as a PlayerContext.
                    if (packageName == "fr.evlevel.tv") TvContext::class.java.cast(
                        typeAdapter.fromJson(
                            jsonElement.asJsonObject["context"],
                            TypeToken.get(TvContext::class.java)
                        )
                    ) else PlayerContext::class.java.cast(
                        typeAdapter.fromJson(
                            jsonElement.asJsonObject["context"],
                            TypeToken.get(PlayerContext::class.java)
                        )
                    )
                } else null
                // The local named curUrl holds the parsed context object and fills the context
                // argument. The actual "cur_url" string is read separately and passed in the
                // second position.
                return ForegroundApp(
                    jsonElement.asJsonObject["package_id"].asInt,
                    jsonElement.asJsonObject["cur_url"].asString,
                    curUrl,
                    packageName
                )
            }
        }

        @Keep
        data class TvContext(
            val player: PlayerContext.Player,
            val channel: Channel
        ) {
            @Keep
            data class Channel(
                val isTimeShifting: Boolean,
                val videoIsVisible: Boolean,
                val bouquetName: String,
                val channelName: String,
                val bouquetId: Long,
                val channelType: ChannelType,
                val channelUuid: String,
                val bouquetType: BouquetType,
                val channelNumber: Int,
                val channelSubNumber: Int,
                val currentServiceIndex: Int,
                val services: List<Service>
            ) {
                @Keep
                data class Service(
                    val qualityName: String,
                    val qualityLabel: String,
                    val name: String,
                    val sortInfo: Int,
                    val id: Long,
                    val url: String,
                    val typeName: String,
                    val typeLabel: String
                )

                /**
                 * Only one constant is listed, so any other channel type string parses to null
                 * under Gson's default enum handling.
                 */
                @Keep
                enum class ChannelType {
                    regular
                }

                /**
                 * As with ChannelType, a bouquet type string other than this one parses to null.
                 */
                @Keep
                enum class BouquetType {
                    adsl
                }
            }
        }

        /**
         * player is nullable here, unlike TvContext.player. Code reading ForegroundApp.player must
         * handle null even when a context is present.
         */
        @Keep
        data class PlayerContext(
            val player: Player?
        ) {
            @Keep
            data class Player(
                val source: String,
                val playbackState: PlaybackState,
                val livePos: Long,
                val minPos: Long,
                val maxPos: Long,
                val curPos: Long,
                val position: Long,
                val duration: Int,
                val mediaState: MediaState,
                val subtitleIndex: Int,
                val audioIndex: Int,
                val videoIndex: Int,
                val metadata: Metadata,
                val audioList: List<AudioTrack>,
                val videoList: List<VideoTrack>,
                val subtitleList: List<SubtitleTrack>
            ) {
                @Keep
                data class VideoTrack(
                    val bitrate: Int,
                    val codec: String,
                    val pid: Int,
                    val height: Int,
                    val framerate: Framerate,
                    val uid: Int,
                    val width: Int
                ) {
                    /**
                     * The rate is num divided by den. For example, num 25 and den 1 give 25 frames
                     * per second, and num 30000 with den 1001 gives about 29.97.
                     */
                    @Keep
                    data class Framerate(
                        val den: Int,
                        val num: Int
                    )
                }

                @Keep
                data class SubtitleTrack(
                    val codec: String,
                    val pid: String,
                    val uid: String,
                    val language: String,
                    val type: Type
                ) {
                    /**
                     * Inside SubtitleTrack, the name Type refers to this enum. The Deserializer is
                     * outside SubtitleTrack, so its Type parameter still means the imported
                     * java.lang.reflect.Type.
                     */
                    @Keep
                    enum class Type {
                        Normal,
                        HearingImpaired
                    }
                }

                @Keep
                data class AudioTrack(
                    val pid: Int,
                    val uid: Long,
                    val samplerate: Int,
                    val channelCount: Int,
                    val bitrate: Int,
                    val codec: String,
                    val codecId: String,
                    val language: String,
                    val metadataId: String
                )

                /**
                 * Only ready is listed, so any other media state string parses to null.
                 */
                @Keep
                enum class MediaState {
                    ready
                }

                @Keep
                data class Metadata(
                    val musicbrainzDiscId: String,
                    val discId: String,
                    val date: Long,
                    val genre: String,
                    val composer: String,
                    val albumArtist: String,
                    val url: String,
                    val container: String,
                    val discNumber: Int,
                    val copyright: String,
                    val author: String,
                    val artist: String,
                    val trackTotal: Int,
                    val discTotal: Int,
                    val trackNumber: Int,
                    val title: String,
                    val album: String,
                    val bpm: Int,
                    val compilation: Boolean,
                    val comment: String,
                    val performer: String
                )

                /**
                 * Only play and pause are listed, so any other playback state string in the reply
                 * parses to null.
                 */
                @Keep
                enum class PlaybackState {
                    play,
                    pause
                }
            }
        }
    }
}
