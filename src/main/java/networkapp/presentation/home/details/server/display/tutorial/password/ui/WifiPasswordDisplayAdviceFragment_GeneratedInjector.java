/*
 * Empty interface that onAttach casts this fragment's component to.
 */
package networkapp.presentation.home.details.server.display.tutorial.password.ui;

public interface WifiPasswordDisplayAdviceFragment_GeneratedInjector {
}
