/*
 * Empty marker type the PIN fragment's component is cast to.
 */
package common.presentation.more.security.pin.ui;

public interface PinCreationFragment_GeneratedInjector {
}
