package networkapp.presentation.remote.standalone.ui;

/** Hilt entry point for {@link RemoteControlActivity}; it declares no injected members. */
public interface RemoteControlActivity_GeneratedInjector {
}
