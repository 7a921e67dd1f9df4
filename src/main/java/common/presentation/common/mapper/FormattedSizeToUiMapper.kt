/*
 * Turns a FormattedSize into a ParametricStringUi whose only argument is the value rendered with
 * the size's own DecimalFormat pattern.
 */
package common.presentation.common.mapper

import common.presentation.common.model.FormattedSize
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import java.text.DecimalFormat

object FormattedSizeToUiMapper : (FormattedSize) -> ParametricStringUi {

    /**
     * For example, value 1.234 with pattern "#.##" gives "1.23", with the decimal separator of the
     * default locale.
     */
    override fun invoke(size: FormattedSize): ParametricStringUi =
        ParametricStringUi(
            ParametricStringUi.StringResource(size.stringRes),
            listOf(DecimalFormat(size.pattern).format(size.value)),
            false
        )
}
