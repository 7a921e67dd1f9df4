/*
 * Logs each failed Picasso image load as a warning, tagged with the image URI.
 */
package fr.evlevel.android.fbxosapi.di.configuration.module

import android.net.Uri

import com.squareup.picasso.Picasso

import fr.evlevel.android.fbxosapi.utils.FbxLogger

class PicassoLoggingListener(private val logger: FbxLogger) : Picasso.Listener {
    override fun onImageLoadFailed(picasso: Picasso, uri: Uri, exception: Exception) {
        // The exception is passed as its toString text.
        logger.w("ImageLoadFailed: " + uri.toString(), exception.toString())
    }
}
