/*
 * Type the matching Hilt base casts this fragment's component to on first attach.
 */
package networkapp.presentation.network.wifiplanning.help.message.ui;

public interface WifiPlanningHelpFragment_GeneratedInjector {
}
