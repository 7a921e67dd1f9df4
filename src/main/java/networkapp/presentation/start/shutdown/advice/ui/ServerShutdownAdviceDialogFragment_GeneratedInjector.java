/*
 * Interface that the fragment's component is cast to during attachment.
 */
package networkapp.presentation.start.shutdown.advice.ui;

public interface ServerShutdownAdviceDialogFragment_GeneratedInjector {
}
