/*
 * Type the matching Hilt base casts this fragment's component to on first attach.
 */
package networkapp.presentation.network.wifiplanning.mode.ui;

public interface StandbyModePickerFragment_GeneratedInjector {
}
