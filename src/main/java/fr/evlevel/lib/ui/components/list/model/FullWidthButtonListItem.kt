/*
 * Button list item whose text is fixed at construction and always drawn with the outlined Material
 * button style.
 */
package fr.evlevel.lib.ui.components.list.model

import androidx.annotation.AttrRes
import fr.evlevel.network.R

abstract class FullWidthButtonListItem(text: String) : ButtonListItem(text) {

    final override val text: CharSequence = text

    @AttrRes
    final override val styleAttr = R.attr.materialButtonOutlinedStyle
}
