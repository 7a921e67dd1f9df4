/*
 * Empty type that the fragment base class casts its component to during inject.
 */
package networkapp.presentation.vpn.server.file.send.ui;

public interface SendFileFragment_GeneratedInjector {
}
