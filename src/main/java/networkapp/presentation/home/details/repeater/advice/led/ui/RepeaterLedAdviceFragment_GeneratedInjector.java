/*
 * Marker type the dialog's component is cast to on attach; it has no members.
 */
package networkapp.presentation.home.details.repeater.advice.led.ui;

public interface RepeaterLedAdviceFragment_GeneratedInjector {
}
