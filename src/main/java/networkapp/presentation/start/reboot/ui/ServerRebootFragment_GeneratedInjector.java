/*
 * Empty marker interface; Hilt_ServerRebootFragment casts its component to it during attach.
 */
package networkapp.presentation.start.reboot.ui;

public interface ServerRebootFragment_GeneratedInjector {
}
