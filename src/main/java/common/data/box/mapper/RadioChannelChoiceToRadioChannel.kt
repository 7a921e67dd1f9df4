/*
 * Turns a radio channel choice into a channel configuration, choosing the mode from whether the
 * choice is automatic.
 */
package common.data.box.mapper

import networkapp.presentation.network.common.model.RadioChannelChoice
import networkapp.presentation.network.common.model.RadioConfiguration

internal class RadioChannelChoiceToRadioChannel : Function1<RadioChannelChoice, RadioConfiguration.Channel> {

    override fun invoke(choice: RadioChannelChoice): RadioConfiguration.Channel {
        return if (choice.isAutoChannel()) {
            // Auto mode carries a null channel, so the choice's value is dropped.
            RadioConfiguration.Channel(RadioConfiguration.Channel.Mode.AUTO, null)
        } else {
            RadioConfiguration.Channel(RadioConfiguration.Channel.Mode.MANUAL, choice.value)
        }
    }
}
