/*
 * Empty interface that Hilt_CustomLocationDialogFragment casts its component to during injection.
 */
package networkapp.presentation.home.details.repeater.location.custom.ui;

public interface CustomLocationDialogFragment_GeneratedInjector {
}
