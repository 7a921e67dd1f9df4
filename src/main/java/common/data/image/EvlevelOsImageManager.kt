/*
 * Turns drawable resources into circular drawables and loads remote images through the
 * EvlevelOsService file component, turning its callback into a suspending call. cropCircle draws
 * bitmap or vector drawables into a bitmap on Dispatchers.Default and wraps it in a circular
 * RoundedBitmapDrawable. getImage maps ImageTargetSettings to ImageLoadingParams and builds a
 * target whose onDone resumes the waiting caller. It starts a lazy loader only after the
 * continuation is stored, and applies a stored box configuration first when one is found.
 */
package common.data.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.VectorDrawable
import androidx.core.graphics.createBitmap
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import common.data.boxstore.repository.FbxConfigurationRepository
import common.domain.image.model.ImageTargetSettings
import fr.evlevel.android.fbxosapi.core.image.ImageLoadingParams
import fr.evlevel.android.fbxosapi.core.image.ImageLoadingTarget
import fr.evlevel.android.fbxosapi.service.FbxConfigurationStore
import fr.evlevel.android.fbxosapi.service.EvlevelOsService
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class EvlevelOsImageManager(
    val context: Context,
    val preferences: FbxConfigurationRepository
) {

        suspend fun cropCircle(drawableId: Int, width: Int, height: Int): Drawable {

            // loading the drawable, turning it into a bitmap and making it circular
            // is done off the main thread

            return withContext(Dispatchers.Default){

                val resources = context.resources

                val drawable = context.getDrawable(drawableId)

                // Bitmap drawables keep their own size, so width and height only matter for
                // vectors, e.g. 48 and 48 give a 48x48 bitmap; any other type throws, and the
                // exception reaches the caller through withContext.
                val sourceBitmap = when(drawable){
                    is BitmapDrawable -> drawable.bitmap
                    is VectorDrawable -> {
                        val bitmap = createBitmap(width, height)
                        val canvas = Canvas(bitmap)
                        // Without these bounds the vector would have an empty area and draw
                        // nothing onto the canvas.
                        drawable.setBounds(0, 0, canvas.width, canvas.height)
                        drawable.draw(canvas)
                        bitmap
                    }
                    else -> {
                        throw IllegalArgumentException("unsupported drawable type")
                    }
                }

                RoundedBitmapDrawableFactory.create(resources, sourceBitmap).apply {
                    isCircular = true
                }
            }

        }


    suspend fun getImage(
        boxId: String?,
        settings: ImageTargetSettings.UrlImageTargetSettings
    ): Drawable? {

        // Stays null until suspendCancellableCoroutine runs, and from then on holds the pending
        // call that the target resumes.
        var cancellableContinuation: CancellableContinuation<Drawable?>? = null

        // resumes the pending getImage call once the image has been loaded
        val target = object : ImageLoadingTarget {
            override val id = settings.targetId
            override fun onDone(bitmap: Bitmap?) {
                // A null bitmap resumes the caller with null instead of a drawable.
                cancellableContinuation?.resume(bitmap?.let{BitmapDrawable(context.resources, it)})
            }

        }

        val params = ImageLoadingParams(
            isCircular = null,
            roundedCornerRadius = null,
            thumbnailMode = when (settings.thumbnailMode) {
                // NONE sends no thumbnail mode at all, leaving the choice to the loader.
                ImageTargetSettings.ThumbnailMode.NONE -> null
                ImageTargetSettings.ThumbnailMode.ICON -> ImageLoadingParams.ThumbnailMode.icon
                ImageTargetSettings.ThumbnailMode.HIGH_QUALITY -> ImageLoadingParams.ThumbnailMode._720p
            },
            resize = Pair(settings.width, settings.height),
            scaleType = when (settings.scaleType) {
                ImageTargetSettings.ScaleType.CENTER_INSIDE -> ImageLoadingParams.ScaleType.CENTER_INSIDE
                ImageTargetSettings.ScaleType.CENTER_CROP -> ImageLoadingParams.ScaleType.CENTER_CROP
            }
        )

        return withContext(Dispatchers.Default){

            // The lazy start keeps the load from running before the continuation is stored, so an
            // early onDone can't find a null continuation and lose its result.
            val loader = launch(start = CoroutineStart.LAZY) {
                val configuration = boxId?.let { preferences.loadBoxConfiguration(it)}
                EvlevelOsService.checkInit()
                configuration?.let { FbxConfigurationStore.set(it) }
                // With no boxId or no stored configuration, the component named "default" is used.
                val store = configuration?.evlevelUid ?: "default"
                val fileComponent = EvlevelOsService.getComponent(store).files()
                fileComponent.loadImage(settings.url, target, params)
            }

            // Cancelling the caller cancels this scope, which also cancels the loader child job.
            suspendCancellableCoroutine {
                cancellableContinuation = it
                loader.start()
            }
        }
    }


}
