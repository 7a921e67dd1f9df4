/*
 * Resolves the optional initialPhone argument from the view model's savedStateHandle and looks it
 * up again on each access.
 */
package networkapp.presentation.home.details.phone.main.viewmodel

/**
 * Kotlin viewmodel arg delegate for "initialPhone"
 */
internal class PhoneViewModelInitialPhoneDelegate(
    private val argumentViewModel: fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel,
) : kotlin.properties.ReadOnlyProperty<fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel,
        networkapp.presentation.common.model.Equipment.Phone?> {

    override fun getValue(
        @Suppress("UNUSED_PARAMETER") thisRef: fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel,
        property: kotlin.reflect.KProperty<*>
    ): networkapp.presentation.common.model.Equipment.Phone? {
        // Uses the same key rule as the boxId delegate: a non-empty annotation argumentName wins,
        // otherwise the property name is used.
        val argumentName = property
            .annotations
            .filterIsInstance<fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument>()
            .firstOrNull()?.argumentName.takeIf { it.isNullOrEmpty().not() } ?: property.name

        // Returns null when the key is absent instead of throwing, which is what makes
        // initialPhone optional where boxId is required.
        return argumentViewModel.savedStateHandle[argumentName]
    }
}
