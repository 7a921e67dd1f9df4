/*
 * Resolves the required boxId argument from the view model's savedStateHandle on every read and
 * throws when it is absent.
 */
package networkapp.presentation.home.details.phone.main.viewmodel

/**
 * Kotlin viewmodel arg delegate for "boxId"
 */
internal class PhoneViewModelBoxIdDelegate(
    private val argumentViewModel: fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel,
) : kotlin.properties.ReadOnlyProperty<fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel, String>
{

    override fun getValue(
        @Suppress("UNUSED_PARAMETER") thisRef: fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel,
        property: kotlin.reflect.KProperty<*>
    ): String {
        // The key is the ViewModelArgument argumentName when it is set and non-empty, otherwise
        // the property name, so an unannotated boxId reads key "boxId".
        val argumentName = property
            .annotations
            .filterIsInstance<fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument>()
            .firstOrNull()?.argumentName.takeIf { it.isNullOrEmpty().not() } ?: property.name

        // A missing or null entry throws IllegalArgumentException naming the property, not the
        // resolved key.
        return argumentViewModel.savedStateHandle[argumentName]
            ?: throw java.lang.IllegalArgumentException("Missing argument ${property.name}")
    }
}
