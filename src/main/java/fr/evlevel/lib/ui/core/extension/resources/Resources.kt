/*
 * Helpers that turn resource ids and theme attributes into strings, color ints, color state lists
 * and spannable text. The color state list helpers build on resolveColor. format fills "%%"
 * placeholders in text from getText, so the styled spans of that text are kept.
 */
package fr.evlevel.lib.ui.core.extension.resources

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.text.SpannableStringBuilder
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import fr.evlevel.lib.core.extension.core.indexOf

/**
 * Helper for getting a quantity resource from a context
 */
fun Context.getPlural(
    @PluralsRes pluralRes: Int,
    quantity: Int,
    formatArgs: Array<Any> = emptyArray(),
): String =
    with(resources) {
        // With no arguments the overload without format arguments is called, so an empty array
        // never goes through formatting.
        if (formatArgs.isEmpty()) getQuantityString(pluralRes, quantity)
        else getQuantityString(pluralRes, quantity, *formatArgs)
    }

/**
 * Colors ================================================================================
 */

fun Context.getColorInt(@ColorRes colorRes: Int): Int = getColor(colorRes)

/**
 * The attribute is resolved through the theme with references followed: if it points to a color
 * resource, that resource is read, otherwise the raw data is returned as the color.
 */
fun Context.resolveColor(@AttrRes attr: Int): Int =
    TypedValue().also { theme.resolveAttribute(attr, it, true) }
        .let { if (it.resourceId != 0) getColor(it.resourceId) else it.data }

fun Context.resolveColorStateList(@AttrRes attr: Int): ColorStateList =
    ColorStateList.valueOf(resolveColor(attr))

/**
 * The JVM name is changed because this function compiles to the same static signature, Context
 * then Int, as the extension resolveColor.
 */
@JvmName("resolveColorOf")
fun resolveColor(context: Context, @AttrRes attr: Int): Int = context.resolveColor(attr)

@JvmName("resolveColorStateListOf")
fun resolveColorStateList(context: Context, @AttrRes attr: Int): ColorStateList =
    context.resolveColorStateList(attr)

/**
 * Getting a SpannableStringBuilder ======================================================================================
 */
fun Resources.getFormattedText(
    @StringRes textRes: Int,
    vararg args: CharSequence
): SpannableStringBuilder = format(getText(textRes), *args)

fun format(text: CharSequence, vararg args: CharSequence): SpannableStringBuilder =
    SpannableStringBuilder(text).apply {
        // Each "%%" placeholder is replaced in order by the matching argument; the shift keeps
        // the found positions valid once earlier placeholders have been replaced
        var shift = 0
        // Example: for "%% of %%" with "3" and "10", the first replacement shrinks the text by
        // one, so shift becomes -1 and the placeholder found at 6 is replaced at 5, giving "3 of
        // 10".
        indexOf("%%").forEachIndexed { index, i ->
            val start = i + shift
            replace(start, start + 2, args[index])
            shift += args[index].length - 2
        }
    }

fun Context.getColorStateListCompat(@ColorRes id: Int): ColorStateList = ColorStateList.valueOf(getColor(id))
