/*
 * Marker type that the attach step casts the fragment component to.
 */
package networkapp.presentation.home.equipment.list.ui;

public interface EquipmentFragment_GeneratedInjector {
}
