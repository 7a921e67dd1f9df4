/*
 * Loads the device icon of a static DHCP lease and reports progress to an image target. Both
 * arguments come from the SavedStateHandle through delegates. onImageRequested marks the target as
 * loading and fetches the icon in viewModelScope through the image use case for the box. It then
 * ends with setDone or setFailed.
 */
package networkapp.presentation.network.lan.dhcp.action.viewmodel

import android.graphics.drawable.Drawable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import common.domain.image.model.ImageTargetSettings.UrlImageTargetSettings
import common.domain.image.usecase.ImageUseCase
import common.presentation.common.ui.image.ImageTarget
import common.presentation.common.viewmodel.RequestStatusViewModel
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import kotlinx.coroutines.launch
import kotlin.properties.ReadOnlyProperty
import networkapp.presentation.network.lan.common.staticlease.model.StaticLease

class StaticLeaseActionViewModel(
        override val savedStateHandle: SavedStateHandle,
        val useCase: ImageUseCase) : RequestStatusViewModel(null) {
    /**
     * The delegate reads the handle on each access, not once, and throws IllegalArgumentException
     * when the key is absent.
     */
    private val boxId: String by ReadOnlyProperty<ArgumentViewModel, String> { _, property ->
        // Key is the @ViewModelArgument name when set, else the property name
        val key = property.annotations.filterIsInstance<ViewModelArgument>().firstOrNull()
                ?.argumentName?.takeIf { it.isNotEmpty() } ?: property.name
        savedStateHandle.get<String>(key)
                ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }
    private val staticLease: StaticLease by ReadOnlyProperty<ArgumentViewModel, StaticLease> { _, property ->
        // Key is the @ViewModelArgument name when set, else the property name
        val key = property.annotations.filterIsInstance<ViewModelArgument>().firstOrNull()
                ?.argumentName?.takeIf { it.isNotEmpty() } ?: property.name
        savedStateHandle.get<StaticLease>(key)
                ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }

    fun onImageRequested(target: ImageTarget) {
        // Without an icon URL nothing is called on the target, so it gets no loading, done or
        // failed state.
        staticLease.device.iconUrl?.let { iconUrl ->
            target.setLoading(iconUrl)
            // If getImage throws, neither setDone nor setFailed runs; the error goes to
            // silentErrorHandler and the target stays loading.
            viewModelScope.launch(silentErrorHandler) {
                val drawable: Drawable? = useCase.imageManager.getImage(
                        boxId,
                        UrlImageTargetSettings(
                                iconUrl,
                                target.targetId,
                                target.maxImageWidth,
                                target.maxImageHeight))
                if (drawable != null) {
                    target.setDone(iconUrl, drawable)
                } else {
                    // The same iconUrl is passed to every target call, tying each result to the
                    // request that started it.
                    target.setFailed(iconUrl)
                }
            }
        }
    }
}
