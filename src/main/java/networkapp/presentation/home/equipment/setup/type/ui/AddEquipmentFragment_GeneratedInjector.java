/*
 * Empty interface the fragment's component is cast to when the fragment attaches.
 */
package networkapp.presentation.home.equipment.setup.type.ui;

public interface AddEquipmentFragment_GeneratedInjector {
}
