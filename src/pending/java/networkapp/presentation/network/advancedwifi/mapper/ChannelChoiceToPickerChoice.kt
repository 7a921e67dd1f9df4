package networkapp.presentation.network.advancedwifi.mapper

import android.content.Context
import fr.evlevel.lib.ui.components.picker.model.PickerChoiceUi
import networkapp.presentation.network.common.model.RadioChannelChoice

class ChannelChoiceToPickerChoice(private val context: Context) : (RadioChannelChoice) -> PickerChoiceUi {
    override fun invoke(choice: RadioChannelChoice): PickerChoiceUi {
        return PickerChoiceUi(
            title = ChannelChoiceToTitle(context)(choice),
            sectionId = when {
                // The auto flag wins over dfs. A positive dfs marks a DFS channel and is also the
                // value passed to DfsTimeToUi.
                choice.isAutoChannel -> RadioChannelCategory.AUTO
                choice.dfs > 0 -> RadioChannelCategory.DFS
                else -> RadioChannelCategory.NORMAL
            }.ordinal,
            message = choice.dfs.takeIf { it > 0 }?.let { DfsTimeToUi(context)(it) },
            identifier = choice,
        )
    }
}
