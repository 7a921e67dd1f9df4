/*
 * Empty interface that this fragment's component is cast to in onAttach.
 */
package networkapp.presentation.home.details.server.details.ui;

public interface ServerDetailFragment_GeneratedInjector {
}
