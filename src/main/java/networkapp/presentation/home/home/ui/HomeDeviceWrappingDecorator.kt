/*
 * Reads three integer resources for wrapping the home device Flow, a pivot plus tight and large
 * positions, once at construction time.
 */
package networkapp.presentation.home.home.ui

import android.content.res.Resources
import androidx.constraintlayout.helper.widget.Flow
import fr.evlevel.network.R

class HomeDeviceWrappingDecorator(val flow: Flow , resources: Resources) {
    val wrapPivot = resources.getInteger(R.integer.home_device_wrap_pivot)
    val wrapTightPosition = resources.getInteger(R.integer.home_device_wrap_tight)
    val wrapLargePosition = resources.getInteger(R.integer.home_device_wrap_large)
}
