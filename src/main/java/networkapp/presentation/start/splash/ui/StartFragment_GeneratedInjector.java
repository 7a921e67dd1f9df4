/*
 * Interface that the fragment's component is cast to during attachment.
 */
package networkapp.presentation.start.splash.ui;

public interface StartFragment_GeneratedInjector {
}
