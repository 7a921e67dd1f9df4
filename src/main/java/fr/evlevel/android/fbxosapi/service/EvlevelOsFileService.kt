package fr.evlevel.android.fbxosapi.service

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import fr.evlevel.android.fbxosapi.core.image.ImageLoadingParams
import fr.evlevel.android.fbxosapi.core.image.ImageLoadingTarget
import fr.evlevel.android.fbxosapi.utils.FbxLogger
import java.util.Collections

/**
 * File and image access of one box, through the box's own Picasso (its client trusts the box's
 * certificate and sends the session).
 */
class EvlevelOsFileService(
    val picasso: Picasso,
    val boxId: String,
    val logger: FbxLogger,
) {
    /** Picasso holds its targets weakly: the loads in flight are kept here until they end. */
    private val loading = Collections.synchronizedSet(HashSet<Target>())

    /**
     * Loads the image at [url] (absolute, or a path on the box) on the main thread and hands the
     * bitmap, or null on failure, to [target].
     */
    fun loadImage(url: String, target: ImageLoadingTarget, params: ImageLoadingParams) {
        val uri = Uri.parse(url).takeIf { it.isAbsolute }
            ?: Uri.parse(FbxConfigurationStore.get(boxId).getEvlevelUrl() + url.trimStart('/'))
        Handler(Looper.getMainLooper()).post {
            val request = picasso.load(uri)
            params.resize?.takeIf { (width, height) -> width > 0 && height > 0 }?.let { (width, height) ->
                request.resize(width, height)
                when (params.scaleType) {
                    ImageLoadingParams.ScaleType.CENTER_CROP -> request.centerCrop()
                    ImageLoadingParams.ScaleType.CENTER_INSIDE -> request.centerInside()
                    null -> Unit
                }
            }
            val picassoTarget = object : Target {
                override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
                    loading.remove(this)
                    target.onDone(bitmap)
                }

                override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                    loading.remove(this)
                    target.onDone(null)
                }

                override fun onPrepareLoad(placeHolderDrawable: Drawable?) = Unit
            }
            loading.add(picassoTarget)
            request.into(picassoTarget)
        }
    }
}
