/*
 * Empty marker type; the fragment's component is cast to it on attach.
 */
package networkapp.presentation.home.connection.log.ui;

public interface ConnectionLogFragment_GeneratedInjector {
}
