/*
 * Button row whose text and style attribute, by default the outlined Material button style, decide
 * equality and hash, so two buttons match only when both agree.
 */
package fr.evlevel.lib.ui.components.list.model

import androidx.annotation.AttrRes

import fr.evlevel.network.R

abstract class ButtonListItem constructor(text: String) :
    AbstractListItem(ViewType.BUTTON) {

    open val text: CharSequence = text

    @AttrRes
    open val styleAttr: Int = R.attr.materialButtonOutlinedStyle

    final override fun equals(other: Any?): Boolean {
        return other is ButtonListItem && other.text == text && other.styleAttr == styleAttr
    }

    final override fun hashCode(): Int {
        return text.hashCode() * 31 + styleAttr
    }
}
