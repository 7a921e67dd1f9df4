/*
 * Converts one channel choice into a picker entry that carries the choice itself, its title, a DFS
 * wait description when one applies, and the index of the section it belongs to.
 */
package networkapp.presentation.network.advancedwifi.picker.channel.mapper

import fr.evlevel.lib.ui.components.picker.model.PickerChoiceUi
import networkapp.presentation.network.advancedwifi.mapper.RadioChannelCategory
import networkapp.presentation.network.common.model.RadioChannelChoice

class ChannelChoiceToPickerChoice : (RadioChannelChoice) -> PickerChoiceUi<RadioChannelChoice> {

    private val dfsMapper = DfsTimeToUi()

    override fun invoke(channelChoice: RadioChannelChoice): PickerChoiceUi<RadioChannelChoice> {
        return PickerChoiceUi(
            title = ChannelChoiceToTitle(channelChoice),
            value = channelChoice,
            description = channelChoice.dfs.takeIf { it > 0 }?.let { dfsMapper(it) },
            sectionIndex = when {
                channelChoice.isAutoChannel() -> RadioChannelCategory.AUTO
                channelChoice.dfs > 0 -> RadioChannelCategory.DFS
                else -> RadioChannelCategory.NORMAL
            }.ordinal,
        )
    }
}
