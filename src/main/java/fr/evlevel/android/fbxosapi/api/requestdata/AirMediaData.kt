/*
 * Holds an AirMedia request: action, photo or video type, media string, position defaulting to 0,
 * and an optional password.
 */
package fr.evlevel.android.fbxosapi.api.requestdata

data class AirMediaData(
    val action: AirMediaAction,
    val mediaType: MediaType,
    val media: String,
    val position: Int = 0,
    val password: String? = null,
) {
    enum class MediaType {
        photo,
        video,
    }
}
