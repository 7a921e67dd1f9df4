package fr.evlevel.android.fbxosapi.core.image

import android.graphics.Bitmap

/**
 * Receives one image load of the box's files: [onDone] is called once, with the bitmap or null
 * when the load failed.
 */
interface ImageLoadingTarget {
    val id: Int

    fun onDone(bitmap: Bitmap?)
}
