/*
 * Maps a box type to the text resources for the unsupported-box pairing screen. The title is a
 * model-name string chosen per type, and the header is the same info string for every type that
 * maps.
 */
package common.presentation.pairing.specialcases.mapper

import common.presentation.common.model.BoxType
import common.presentation.pairing.specialcases.model.UnsupportedBoxUi
import fr.evlevel.network.R

object UnsupportedBoxUiMapper : (BoxType) -> UnsupportedBoxUi {
	override fun invoke(boxType: BoxType): UnsupportedBoxUi {
		// Ultra is matched with is, so any Ultra instance maps to the v9 string whatever it
		// carries. The other branches compare single objects.
		val model = when (boxType) {
			BoxType.Supported.Revolution -> R.string.box_model_revolution
			BoxType.Supported.Mini -> R.string.box_model_mini
			BoxType.Supported.Delta -> R.string.box_model_delta
			BoxType.Supported.Pop -> R.string.box_model_v8
			is BoxType.Supported.Ultra -> R.string.box_model_v9
			BoxType.Unsupported.Crystal -> R.string.box_model_crystal
			BoxType.Supported.One -> R.string.box_model_one
			BoxType.Unsupported._4G -> R.string.box_model_4g
			BoxType.Supported.Unknown -> R.string.box_model_unknown
			// Persisted has no string of its own, so it throws. Callers must resolve it to the
			// real stored box type before mapping.
			BoxType.Persisted -> throw IllegalArgumentException("PERSISTED should be replaced by real persisted box type")
		}

		return UnsupportedBoxUi(
			title = model,
			header = R.string.pairing_unsupported_box_info_header,
		)
	}
}
