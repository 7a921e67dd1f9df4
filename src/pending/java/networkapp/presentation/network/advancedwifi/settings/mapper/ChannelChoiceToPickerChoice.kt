/*
 * Maps one RadioChannelChoice to a picker row. The text depends on the category: an auto label, a
 * DFS channel label or a plain channel label. The section index is the category ordinal, and the
 * choice itself is kept as realChoiceIndex.
 */
package networkapp.presentation.network.advancedwifi.settings.mapper

import android.content.Context
import fr.evlevel.lib.ui.components.picker.model.PickerChoiceUi
import fr.evlevel.network.R
import java.util.concurrent.TimeUnit
import networkapp.presentation.network.common.model.RadioChannelChoice

class ChannelChoiceToPickerChoice(val context: Context) : (RadioChannelChoice) -> PickerChoiceUi {
    override fun invoke(choice: RadioChannelChoice): PickerChoiceUi {
        return PickerChoiceUi(
                text = when (choice.category) {
                    RadioChannelCategory.AUTO -> context.getString(R.string.advanced_wifi_channel_auto_unspecified)
                    RadioChannelCategory.DFS -> context.getString(R.string.advanced_wifi_channel_choice_dfs, choice.value)
                    else -> context.getString(R.string.advanced_wifi_channel_choice, choice.value)
                },
                sectionIndex = choice.category.ordinal,
                warning = choice.dfs
                        .takeIf { it > 0 }
                        ?.let {
                            // A zero or negative dfs gives no warning. Values under 60 seconds
                            // show as seconds, and larger values show as whole minutes, rounded
                            // down: 59 shows 59 seconds, and 90 shows 1 minute.
                            if (it.toLong() < TimeUnit.MINUTES.toSeconds(1)) context.resources.getQuantityString(R.plurals.wifi_advanced_settings_dfs_warning_seconds, it, it)
                            else context.resources.getQuantityString(R.plurals.wifi_advanced_settings_dfs_warning_minutes, (it.toLong() / TimeUnit.MINUTES.toSeconds(1)).toInt(), (it.toLong() / TimeUnit.MINUTES.toSeconds(1)).toInt())
                        },
                realChoiceIndex = choice
        )
    }
}
