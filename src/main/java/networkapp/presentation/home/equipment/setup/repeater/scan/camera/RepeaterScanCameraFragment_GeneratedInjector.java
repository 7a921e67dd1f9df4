/*
 * Empty interface; the camera fragment's component is cast to it on attach.
 */
package networkapp.presentation.home.equipment.setup.repeater.scan.camera;

public interface RepeaterScanCameraFragment_GeneratedInjector {}
