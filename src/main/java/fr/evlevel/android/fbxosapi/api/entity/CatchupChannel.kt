package fr.evlevel.android.fbxosapi.api.entity

import java.util.ArrayList

/**
 * Represents the structure of a channel inside the catchup system.
 */
data class CatchupChannel(
        val id: Long,
        val uuid: String,
        val mosaicOrder: Int,
        val freeChannelId: Long,
        val name: String,
        val homePicture: String?,
        val mosaicPicture: String?,
        val serviceUrl: String?,
        val headings: ArrayList<Heading>?,
        val background: Background?,
        val opened: Boolean
) {
    /**
     * Picture may be null while showChannelLogo is still set.
     */
    data class Background(
            /** The URI of the picture for the channel, to be used as a background */
            var picture: String?,

            /** If the channel should display the channel logo on top of the background image */
            var showChannelLogo : Boolean
    )

    /**
     * Fields are vars, so equals and hashCode can change after a heading is put in a set or map.
     */
    data class Heading(var id: Long, var name: String?, var entityCount: Int)
}
