/*
 * Bundles a Flow, its ConstraintLayout container and Resources with an image size and padding,
 * both zero until set.
 */
package networkapp.presentation.home.home.ui

import android.content.res.Resources
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout

class HomeDeviceImageDecorator(val flow: Flow, val container: ConstraintLayout, val resource: Resources) {
    var imageSize: Int = 0
    var imagePadding:Int = 0
}
