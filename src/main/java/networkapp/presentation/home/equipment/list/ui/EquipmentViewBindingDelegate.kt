/*
 * Supplies a LayoutContainer with its fragment-layout binding. On first access, it calls the
 * binding class's static bind(View) through reflection and stores the result in the view's tag
 * under R.id.view_binding. Later reads return that same object.
 */
package networkapp.presentation.home.equipment.list.ui

import android.view.View
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.EquipmentFragmentBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

object EquipmentViewBindingDelegate : ReadOnlyProperty<LayoutContainer, EquipmentFragmentBinding> {

    /**
     * The tag read uses a safe cast. If the tag holds an object of another type, a new binding is
     * created and overwrites that tag.
     */
    override fun getValue(thisRef: LayoutContainer, property: KProperty<*>): EquipmentFragmentBinding {
        val view = thisRef.containerView
            ?: throw IllegalArgumentException(
                "Trying to get ${EquipmentFragmentBinding::class.java.simpleName} bindings for a null view"
            )
        // Reuses the binding cached in the view tag, or binds the view and caches it
        return view.getTag(R.id.view_binding) as? EquipmentFragmentBinding
            ?: (EquipmentFragmentBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, view) as EquipmentFragmentBinding)
                .also { view.setTag(R.id.view_binding, it) }
    }
}
