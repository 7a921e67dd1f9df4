package networkapp.presentation.start.onboarding.ui;

/** Hilt entry point for {@link FirstLaunchFragment}; it declares no injected members. */
public interface FirstLaunchFragment_GeneratedInjector {
}
