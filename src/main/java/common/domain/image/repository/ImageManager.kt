package common.domain.image.repository

import android.graphics.drawable.Drawable
import common.domain.image.model.ImageTargetSettings

/**
 * Used to manage images.
 */
interface ImageManager {

    /**
     * Load an image into a targetable structure defined by its URL
     * @param url representing image url
     * @param imageTarget representing the target settings of the image
     * @return the target structure bearing the specified URL
     */
    suspend fun <T> getImage(url: String, imageTarget: ImageTargetSettings.UrlImageTargetSettings): T

    /**
     * Crop a circle shape in the image, given its width, height and radius in pixels
     * @param width representing the width
     * @param height representing the height
     * @param radius representing the radius
     * @return the cropped image drawable
     */
    suspend fun cropCircle(width: Int, height: Int, radius: Int): Drawable
}
