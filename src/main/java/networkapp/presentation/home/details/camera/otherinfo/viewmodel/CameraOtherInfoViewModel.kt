/*
 * Exposes the camera passed to this screen as observable state. The delegated property fetches the
 * Camera from the SavedStateHandle each time it is read, and init copies it once into the backing
 * LiveData, so later saved-state changes never reach camera.
 */
package networkapp.presentation.home.details.camera.otherinfo.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument

import kotlin.properties.ReadOnlyProperty

import networkapp.presentation.home.details.camera.details.model.Camera

class CameraOtherInfoViewModel(
    override val savedStateHandle: SavedStateHandle
) : ViewModel(), ArgumentViewModel {

    // Read from the saved state under the argument name if one is given, otherwise under the property name
    @ViewModelArgument("camera")
    private val initialCamera: Camera? by ReadOnlyProperty<ArgumentViewModel, Camera?> { _, property ->
        val key = property.annotations.filterIsInstance<ViewModelArgument>().firstOrNull()
            ?.argumentName?.takeIf { it.isNotEmpty() }
            ?: property.name
        // Here the argument name gives the key "camera"; an absent key yields null, and the
        // delegate caches nothing.
        savedStateHandle.get<Camera>(key)
    }

    private val _camera = MutableLiveData<Camera?>()
    val camera: LiveData<Camera?> = _camera

    // Init
    init {
        // Runs after _camera is initialized, because it is declared below that field; earlier
        // placement would dereference null.
        _camera.value = initialCamera
    }
}
