/*
 * Turns a Box into the warning that asks for notifications on multiple boxes. The title uses the
 * warning colour attribute as its background tint. The description is formatted with the box name.
 * The image and the single button come from fixed resources.
 */
package networkapp.presentation.message.multibox.mapper

import common.presentation.common.model.Box
import common.presentation.messaging.common.model.MessageUi
import common.presentation.messaging.common.model.MessageUi.Image
import common.presentation.messaging.display.bottom.mapper.BottomMessageButtonFromResource
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.lib.ui.core.model.ParametricStringUi.StringResource
import fr.evlevel.network.R

class MultiboxNotificationsMessageToUi : (Box) -> MessageUi {

    /**
     * Builds the primary button from a string resource id.
     */
    private val buttonMapper = BottomMessageButtonFromResource()

    /**
     * Only the description takes an argument, the box name; the title has none. With
     * secondaryButton null, the message has one button.
     */
    override fun invoke(box: Box): MessageUi = MessageUi(
        title = ParametricStringUi(StringResource(R.string.warn_multibox_notifications_title), emptyList(), false),
        titleBgTintRes = R.attr.colorWarning,
        desc = ParametricStringUi(
            StringResource(R.string.warn_multibox_notifications_message),
            listOf(box.name),
            true
        ),
        image = Image.Resource(R.drawable.img_enable_notifications),
        button = buttonMapper(R.string.warn_multibox_notifications_button),
        secondaryButton = null
    )
}
