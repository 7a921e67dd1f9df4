/*
 * Enum of the three security picker sections, each holding the string resource id used as that
 * section's heading.
 */
package networkapp.presentation.network.wifisettings.home.mapper

import androidx.annotation.StringRes
import fr.evlevel.network.R

enum class EncryptionChoiceSection(@StringRes val title: Int) {
    EXPERIMENTAL(R.string.wifi_settings_page_security_picker_section_experimental),
    RECOMMENDED(R.string.wifi_settings_page_security_picker_section_recommended),
    DEPRECATED(R.string.wifi_settings_page_security_picker_section_deprecated)
}
