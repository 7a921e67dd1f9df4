/*
 * Describes one channel of a TV bouquet and its streams. findStream picks a stream by quality and
 * type. getStreamName builds a label by indexing localized resource arrays with enum ordinals.
 */
package fr.evlevel.android.fbxosapi.api.entity

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import fr.evlevel.network.R

data class TVBouquetChannel (
        val uuid: String?,
        val number: Int,
        val subNumber: Int,
        val pubService: Boolean,
        val available: Boolean,
        val streams: ArrayList<Stream>
) {

    /**
     * Combines the two numbers: subNumber 2 and number 15 give 2015. Keys stay distinct only while
     * number is below 1000.
     */
    val key: Int
        get() = subNumber * 1000 + number

    /**
     * Returns the first stream matching both quality and type, or null if none has that quality.
     * When the type is auto, it falls back to the last same-quality stream, but keeps an iptv
     * stream once one is found.
     */
    fun findStream(quality: Stream.Quality, streamType: Stream.Type): Stream? {
        var candidate: Stream? = null

        for (stream in streams) {
            if (stream.quality == quality) {
                if (stream.type == streamType)
                    return stream
                else if (streamType == Stream.Type.auto && candidate?.type != Stream.Type.iptv)
                    candidate = stream
            }
        }
        return candidate
    }



    data class Stream (

            var rtsp: String?,
            var type: Type,
            var hls: String?,
            var quality: Quality
    ) {


        enum class Quality {
            auto, hd, sd, ld
        }

        enum class Type {
            auto, iptv, dvb
        }


        fun getStreamName(context: Context): String {
            val qualities = context.resources.getStringArray(R.array.tv_quality_entries)
            val types = context.resources.getStringArray(R.array.tv_stream_type_entries)
            val qualityInt = quality.ordinal
            val typeInt = type.ordinal
            // Ordinal 0 (auto) shows the quality only. Both resource arrays must list entries in
            // enum declaration order.
            return if (typeInt > 0) {
                if (type == Type.dvb && !TextUtils.isEmpty(rtsp)
                        && "gateway.example" == Uri.parse(rtsp).host) {
                    qualities[qualityInt] + " - " + types[typeInt] + " (Server)"
                } else {
                    qualities[qualityInt] + " - " + types[typeInt]
                }
            } else {
                qualities[qualityInt]
            }
        }
    }

}
