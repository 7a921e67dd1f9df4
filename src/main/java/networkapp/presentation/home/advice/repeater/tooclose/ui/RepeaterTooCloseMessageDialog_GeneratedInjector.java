/*
 * Empty marker type; the dialog's component is cast to it on attach.
 */
package networkapp.presentation.home.advice.repeater.tooclose.ui;

public interface RepeaterTooCloseMessageDialog_GeneratedInjector {
}
