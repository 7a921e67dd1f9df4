package networkapp.presentation.device.profile.ui;

public interface ProfileSuggestionFragment_GeneratedInjector {
}
