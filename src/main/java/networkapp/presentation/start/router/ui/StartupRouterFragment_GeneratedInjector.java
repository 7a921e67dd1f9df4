package networkapp.presentation.start.router.ui;

/** Hilt entry point for {@link StartupRouterFragment}; it declares no injected members. */
public interface StartupRouterFragment_GeneratedInjector {
}
