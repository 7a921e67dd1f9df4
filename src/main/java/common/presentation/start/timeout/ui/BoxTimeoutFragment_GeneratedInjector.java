/*
 * Empty type that Hilt_BoxTimeoutFragment casts its component to when attached; nothing gets
 * injected.
 */
package common.presentation.start.timeout.ui;

public interface BoxTimeoutFragment_GeneratedInjector {
}
