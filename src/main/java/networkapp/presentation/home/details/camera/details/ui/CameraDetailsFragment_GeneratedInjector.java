/*
 * Empty interface the component is cast to when this fragment attaches.
 */
package networkapp.presentation.home.details.camera.details.ui;

public interface CameraDetailsFragment_GeneratedInjector {
}
