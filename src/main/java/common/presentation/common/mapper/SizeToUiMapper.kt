/*
 * Chains SizeToFormattedSizeMapper and then FormattedSizeToUiMapper to turn a byte count into a
 * ParametricStringUi.
 */
package common.presentation.common.mapper

import fr.evlevel.lib.ui.core.model.ParametricStringUi

class SizeToUiMapper : (Long) -> ParametricStringUi {

    private val sizeToFormattedSizeMapper = SizeToFormattedSizeMapper()

    override fun invoke(octets: Long): ParametricStringUi =
        sizeToFormattedSizeMapper(octets)
            .run(FormattedSizeToUiMapper)
}
