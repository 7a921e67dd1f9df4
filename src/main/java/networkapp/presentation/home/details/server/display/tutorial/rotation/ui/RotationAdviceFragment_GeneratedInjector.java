/*
 * Empty interface that onAttach casts this fragment's component to.
 */
package networkapp.presentation.home.details.server.display.tutorial.rotation.ui;

public interface RotationAdviceFragment_GeneratedInjector {
}
