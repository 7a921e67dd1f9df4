/*
 * Type the matching Hilt base casts this fragment's component to on first attach.
 */
package networkapp.presentation.network.wifiplanning.help.advice.ui;

public interface StandbyModeAdviceDialogFragment_GeneratedInjector {
}
