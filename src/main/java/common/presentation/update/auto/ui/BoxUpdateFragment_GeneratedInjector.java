/*
 * Component type that Hilt_BoxUpdateFragment casts to; it declares no injection method.
 */
package common.presentation.update.auto.ui;

public interface BoxUpdateFragment_GeneratedInjector {
}
