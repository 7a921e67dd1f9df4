/*
 * Component type that Hilt_WakeBoxFailFragment casts to; it has no injection method.
 */
package common.presentation.start.wake.result.fail.ui;

public interface WakeBoxFailFragment_GeneratedInjector {
}
