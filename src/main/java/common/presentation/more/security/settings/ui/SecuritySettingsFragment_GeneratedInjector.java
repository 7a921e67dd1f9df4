/*
 * Empty marker type the settings fragment's component is cast to.
 */
package common.presentation.more.security.settings.ui;

public interface SecuritySettingsFragment_GeneratedInjector {
}
