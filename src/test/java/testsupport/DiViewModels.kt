package testsupport

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import fr.evlevel.network.`DaggerFbxApplication_HiltComponents_SingletonC$ActivityRetainedCImpl`
import fr.evlevel.network.`DaggerFbxApplication_HiltComponents_SingletonC$SingletonCImpl`
import fr.evlevel.network.`DaggerFbxApplication_HiltComponents_SingletonC$ViewModelCBuilder`
import fr.evlevel.network.FbxApplication
import org.robolectric.RuntimeEnvironment

/**
 * Builds a view model as the running program does: through the application's singleton component and
 * its view model component (the Hilt key map), with [arguments] in its saved state.
 */
fun <T : ViewModel> diViewModel(type: Class<T>, arguments: Map<String, Any?> = emptyMap()): T {
    val application = RuntimeEnvironment.getApplication() as FbxApplication
    val singleton = application.generatedComponent() as `DaggerFbxApplication_HiltComponents_SingletonC$SingletonCImpl`
    val component = `DaggerFbxApplication_HiltComponents_SingletonC$ViewModelCBuilder`(
        singleton,
        `DaggerFbxApplication_HiltComponents_SingletonC$ActivityRetainedCImpl`(singleton)
    ).savedStateHandle(SavedStateHandle(arguments)).viewModelLifecycle(RetainedLifecycleImpl()).build()
    val provider = checkNotNull(component.getHiltViewModelMap()[type]) { "${type.name} is not in the view model component" }
    return type.cast(provider.get())
}
