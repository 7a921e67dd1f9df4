/*
 * Shared helper for the text mappers. For Spanned text, it takes SpannableString.valueOf of it and
 * adds a foreground colour span. That span has the same start, end and flags as the first
 * StyleSpan found.
 */
package networkapp.presentation.device.identify.info.mapper

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

import androidx.annotation.ColorInt

internal fun CharSequence.colorizeFirstSpan(@ColorInt color: Int): CharSequence = when (this) {
    is Spanned -> SpannableString.valueOf(this).also { spanned ->
        spanned.getSpans(0, spanned.length, StyleSpan::class.java).firstOrNull()?.let {
            // With no StyleSpan present, the spannable is returned with no colour added. Plain
            // text skips all of this and is returned as is.
            spanned.setSpan(
                ForegroundColorSpan(color),
                spanned.getSpanStart(it),
                spanned.getSpanEnd(it),
                spanned.getSpanFlags(it)
            )
        }
    }
    else -> this
}
