/*
 * Describes one scheduled airing of an emission on a channel; the live and finished checks compare
 * times against the clock in seconds.
 */
package fr.evlevel.android.fbxosapi.api.entity

/**
 * Metadata diffusion.
 */
data class MetaDiffusion(
    val id: Long,
    val emissionId: Long,
    val freeChannelUuid: String,
    val freeChannelNumber: Int,
    val timeStart: Long,
    val timeEnd: Long,
    val morality: Int,
    val attHd: Boolean,
    val attVm: Boolean,
    val attStm: Boolean,
    val attVost: Boolean,
    val attClair: Boolean,
) {
    val duration: Int
        get() = (timeEnd - timeStart).toInt()

    val isFinished: Boolean
        get() = System.currentTimeMillis() / 1000 > timeEnd

    /**
     * Both ends inclusive: at exactly timeEnd it is live and not yet finished.
     */
    val isLive: Boolean
        get() = System.currentTimeMillis() / 1000 in timeStart..timeEnd
}
