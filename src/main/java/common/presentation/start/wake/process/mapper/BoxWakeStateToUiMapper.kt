/*
 * Builds the whole wake screen state from one BoxWakeState. It passes the awakening state to the
 * title, description, image description, animation and button mappers, and passes the full state
 * to the image mapper. The title, description and image description mappers are kept as fields.
 * The image, animation and button mappers are created anew on every call.
 */
package common.presentation.start.wake.process.mapper

import common.presentation.start.wake.process.model.AwakeningState
import common.presentation.start.wake.process.model.BoxWakeState
import common.presentation.start.wake.process.model.BoxWakeStateUi

class BoxWakeStateToUiMapper : (BoxWakeState) -> BoxWakeStateUi {
    @JvmField
    val titleMapper = TitleMapper()
    @JvmField
    val descriptionMapper = DescriptionMapper()
    @JvmField
    val imageDescriptionMapper = ImageDescriptionMapper()

    override fun invoke(state: BoxWakeState): BoxWakeStateUi {
        val awakeningState = state.awakeningState

        // The update flag is the only output that tells Updating apart from Awakening. An
        // unsupported box type makes the image mapper throw, so building fails.
        return BoxWakeStateUi(
            title = titleMapper.invoke(awakeningState),
            desc = descriptionMapper.invoke(awakeningState),
            image = BoxWakeStateToImageUiMapper().invoke(state),
            imgDesc = imageDescriptionMapper.invoke(awakeningState),
            isAnimPlaying = AnimationPlayingMapper().invoke(awakeningState),
            showUpdate = awakeningState is AwakeningState.Transitive.Updating,
            button = ButtonMapper().invoke(awakeningState)
        )
    }
}
