/*
 * Holds a stop request that names only a media type, with the action defaulting to stop.
 */
package fr.evlevel.android.fbxosapi.api.requestdata

data class AirMediaStopData(
    val mediaType: MediaType,
    val action: AirMediaAction = AirMediaAction.stop,
) {
    /**
     * This enum is separate from AirMediaData.MediaType, even though its constants are the same.
     */
    enum class MediaType {
        photo,
        video,
    }
}
