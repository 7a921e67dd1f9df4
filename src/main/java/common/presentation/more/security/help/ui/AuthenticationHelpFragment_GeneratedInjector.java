/*
 * Empty marker type the fragment's component is cast to on attach.
 */
package common.presentation.more.security.help.ui;

public interface AuthenticationHelpFragment_GeneratedInjector {
}
