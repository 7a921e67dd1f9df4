/*
 * Empty marker type that Hilt_NetworkFragment casts its component to on attach.
 */
package networkapp.presentation.network.home.ui;

public interface NetworkFragment_GeneratedInjector {
}
