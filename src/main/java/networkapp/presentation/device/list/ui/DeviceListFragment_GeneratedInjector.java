/*
 * Declares an empty public interface with no members, usable only as a type.
 */
package networkapp.presentation.device.list.ui;

public interface DeviceListFragment_GeneratedInjector {
}
