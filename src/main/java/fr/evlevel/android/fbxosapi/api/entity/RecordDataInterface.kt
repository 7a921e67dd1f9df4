/*
 * Contract for editable recording data: channel, media, times, duration, margins and names.
 */
package fr.evlevel.android.fbxosapi.api.entity

interface RecordDataInterface {

    val qualityIndex: Int
    val channelTypeIndex: Int
    val id: Long?
    fun setMargins(start: Int, end: Int)
    fun setChannelQuality(channelQuality: TVRecord.Quality)
    fun setChannelType(type: TVBouquetChannel.Stream.Type)

    var media: String
    var channelUuid: String
    var startTime: Long
    var endTime: Long
    val marginBefore: Int
    val marginAfter: Int
    var duration: Int

    var name: String
    var subname: String
}
