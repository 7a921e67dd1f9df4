/*
 * Empty marker type; the dialog's component is cast to it on attach.
 */
package networkapp.presentation.home.changelog.ui;

public interface ChangelogDialog_GeneratedInjector {
}
