/*
 * Empty type that Hilt_ServerRebootFragment casts its component to when attached; nothing gets
 * injected.
 */
package common.presentation.reboot.ui;

public interface ServerRebootFragment_GeneratedInjector {
}
