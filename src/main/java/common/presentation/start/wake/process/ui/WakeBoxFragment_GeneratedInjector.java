/*
 * Component type that Hilt_WakeBoxFragment casts to; it declares no injection method.
 */
package common.presentation.start.wake.process.ui;

public interface WakeBoxFragment_GeneratedInjector {
}
