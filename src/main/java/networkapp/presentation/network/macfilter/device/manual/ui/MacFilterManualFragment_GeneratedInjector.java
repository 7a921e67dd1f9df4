/*
 * Interface the fragment's component is cast to once during attach.
 */
package networkapp.presentation.network.macfilter.device.manual.ui;

public interface MacFilterManualFragment_GeneratedInjector {
}
