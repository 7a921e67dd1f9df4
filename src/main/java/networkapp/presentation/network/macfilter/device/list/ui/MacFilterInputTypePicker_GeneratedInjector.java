/*
 * Empty interface that Hilt_MacFilterInputTypePicker casts its component to when first attached.
 */
package networkapp.presentation.network.macfilter.device.list.ui;

public interface MacFilterInputTypePicker_GeneratedInjector {
}
