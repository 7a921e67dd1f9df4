package networkapp.presentation.home.details.common.ui

import android.view.View
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.EquipmentDetailItemConnexionBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Property delegate that gives a row its EquipmentDetailItemConnexionBinding. It binds the
 * container view once and caches the result in the view's tag, so later reads skip bind().
 */
class ConnexionViewHolderBindingDelegate : ReadOnlyProperty<LayoutContainer, EquipmentDetailItemConnexionBinding> {
    /**
     * Throws IllegalArgumentException when containerView is null.
     */
    override fun getValue(
        thisRef: LayoutContainer,
        property: KProperty<*>
    ): EquipmentDetailItemConnexionBinding = thisRef.containerView?.let { view: View ->
        view.getTag(R.id.view_binding) as? EquipmentDetailItemConnexionBinding ?: EquipmentDetailItemConnexionBinding.bind(view).also {
            view.setTag(R.id.view_binding, it)
        }
    } ?: throw IllegalArgumentException("Trying to get ${EquipmentDetailItemConnexionBinding::class.java} bindings for a null view")
}
