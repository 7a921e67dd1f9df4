package networkapp.presentation.start.shutdown.main.ui;

/**
 * Empty because the fragment declares no injected members.
 */
public interface ServerShutdownFragment_GeneratedInjector {
}
