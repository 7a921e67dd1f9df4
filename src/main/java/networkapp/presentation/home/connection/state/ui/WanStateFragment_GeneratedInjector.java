/*
 * Empty marker type; the fragment's component is cast to it on attach.
 */
package networkapp.presentation.home.connection.state.ui;

public interface WanStateFragment_GeneratedInjector {
}
