package common.presentation.pairing.specialcases.mapper

import common.presentation.common.model.BoxType
import common.presentation.pairing.specialcases.model.UnsupportedBoxUi
import fr.evlevel.network.R

/**
 * Every unsupported box gets the same header note; only the model name string differs by type.
 */
object UnsupportedBoxUiMapper : (BoxType) -> UnsupportedBoxUi {
	override fun invoke(boxType: BoxType): UnsupportedBoxUi {
		// The when has no else, so a newly added BoxType fails to compile here until mapped.
		val model = when (boxType) {
			BoxType.REVOLUTION -> R.string.box_model_revolution
			BoxType.MINI -> R.string.box_model_mini
			BoxType.DELTA -> R.string.box_model_delta
			BoxType.V8 -> R.string.box_model_v8
			BoxType.V9 -> R.string.box_model_v9
			BoxType.CRYSTAL -> R.string.box_model_crystal
			BoxType.ONE -> R.string.box_model_one
			BoxType.BOX_4G -> R.string.box_model_4g
			BoxType.UNKNOWN -> R.string.box_model_unknown
			// PERSISTED must be resolved to a concrete type before mapping.
			BoxType.PERSISTED -> throw IllegalArgumentException("PERSISTED should be replaced by real persisted box type")
		}

		return UnsupportedBoxUi(
			modelId = model,
			notes = R.string.pairing_unsupported_box_info_header,
		)
	}
}
