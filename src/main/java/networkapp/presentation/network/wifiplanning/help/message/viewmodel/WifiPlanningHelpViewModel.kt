/*
 * Bottom-message view model for the Wi-Fi planning help, whose message comes from the saved state
 * handle and whose display is recorded in a private preferences file. The delegate's getter runs
 * on every read of initialMessage, so each access looks up the saved state again rather than
 * caching the value.
 */
package networkapp.presentation.network.wifiplanning.help.message.viewmodel

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.SavedStateHandle
import common.presentation.messaging.display.bottom.viewmodel.BottomMessageViewModel
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import networkapp.domain.network.usecase.WifiUseCase
import networkapp.presentation.network.wifiplanning.help.message.model.WifiPlanningMessage

class WifiPlanningHelpViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: WifiUseCase,
) : BottomMessageViewModel<WifiPlanningMessage>(savedStateHandle) {
    // Read from the saved state, keyed by the @ViewModelArgument name if set, else by the property name
    @ViewModelArgument("message")
    override val initialMessage: WifiPlanningMessage by ReadOnlyProperty<ArgumentViewModel, WifiPlanningMessage> { _, property: KProperty<*> ->
        val key = property.annotations.filterIsInstance<ViewModelArgument>().firstOrNull()
            ?.argumentName?.takeIf { it.isNotEmpty() }
            ?: property.name
        // A missing or null entry throws IllegalArgumentException, and the error names the
        // property rather than the lookup key.
        savedStateHandle.get<WifiPlanningMessage>(key)
            ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }

    /**
     * Each display writes true again under the same key, so repeated calls leave the same result;
     * apply commits asynchronously without a return status.
     */
    override fun onDisplay() {
        val sharedPrefs =
            useCase.repository.appPreferences.context.getSharedPreferences("wifi-preferences", Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = sharedPrefs.edit()
        editor.putBoolean("pref-wifi-settings-help-displayed", true).apply()
    }
}
