/*
 * Empty interface the component is cast to when this fragment attaches.
 */
package networkapp.presentation.home.details.device.ui;

public interface EquipmentDeviceListFragment_GeneratedInjector {
}
