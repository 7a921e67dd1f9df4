/*
 * Maps one channel choice to a picker entry that carries the choice itself as its value.
 */
package networkapp.presentation.network.advancedwifi.mapper

import android.content.Context
import fr.evlevel.lib.ui.components.picker.model.PickerChoiceUi
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import networkapp.presentation.network.common.model.RadioChannelChoice

class ChannelChoiceToPickerChoice(private val context: Context) : (RadioChannelChoice) -> PickerChoiceUi<RadioChannelChoice> {
    override fun invoke(choice: RadioChannelChoice): PickerChoiceUi<RadioChannelChoice> {
        return PickerChoiceUi(
            title = ParametricStringUi.createFromRawString(ChannelChoiceToTitle(context)(choice)),
            sectionIndex = when {
                choice.isAutoChannel() -> RadioChannelCategory.AUTO
                choice.dfs > 0 -> RadioChannelCategory.DFS
                else -> RadioChannelCategory.NORMAL
            }.ordinal,
            description = choice.dfs.takeIf { it > 0 }?.let { ParametricStringUi.createFromRawString(DfsTimeToUi(context)(it)) },
            value = choice,
        )
    }
}
