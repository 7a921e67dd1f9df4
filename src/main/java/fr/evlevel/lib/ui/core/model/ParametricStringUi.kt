/*
 * Describes a piece of UI text as data that is only turned into characters once a Context is given
 * to toString(context). The text's source is one of the sealed BasicStringResource kinds, and the
 * parameters may be plain values, StringResource, QuantityResource or other ParametricStringUi
 * instances. Rendering first resolves those parameters, recursing into nested instances, then
 * renders the source. The formattedText flag picks between styled output and plain String output.
 * Each companion factory sets formattedText to false, so styled output needs the constructor.
 */
package fr.evlevel.lib.ui.core.model

import android.content.Context
import android.text.Html
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import fr.evlevel.lib.ui.core.extension.resources.format
import fr.evlevel.lib.ui.core.extension.resources.getFormattedText
import fr.evlevel.lib.ui.core.extension.resources.getPlural
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Allow to construct a parametric string that can be used in the UI layer.
 * The parameters can be string resources or another [ParametricStringUi] if needed.
 * Supported resources:
 * - [StringResource]
 * - [QuantityResource]
 * - [RawString]
 * - [FormattedDate]
 */
data class ParametricStringUi(
    val stringRes: BasicStringResource,
    val parameters: List<Any?> = emptyList(),
    val formattedText: Boolean = false
) {

    /**
     * In createFromRes, each int becomes a StringResource, so intArrayOf(a, b) yields two
     * parameters that each go through getString at render time.
     */
    companion object {
        /**
         * Create a [ParametricStringUi] from a string resource [stringRes].
         */
        fun create(
            @StringRes
            stringRes: Int,
            vararg parameters: Any?
        ) = ParametricStringUi(
            stringRes = StringResource(stringRes),
            parameters = parameters.toList(),
            formattedText = false
        )

        /**
         * Create a [ParametricStringUi] from a plural resource [stringRes].
         */
        fun createPlural(
            @PluralsRes
            stringRes: Int,
            quantity: Int,
            vararg parameters: Any?
        ) = ParametricStringUi(
            stringRes = QuantityResource(stringRes, quantity),
            parameters = parameters.toList(),
            formattedText = false
        )


        /**
         * Create a [ParametricStringUi] from a raw string [string].
         */
        fun createFromRawString(
            string: String
        ) = ParametricStringUi(
            stringRes = RawString(string),
            parameters = emptyList(),
            formattedText = false
        )

        /**
         * Create a [ParametricStringUi] from a formatted string resource [stringRes].
         */
        fun createFromRes(
            parameters: IntArray,
            @StringRes
            stringRes: Int
        ) = ParametricStringUi(
            stringRes =  StringResource(stringRes),
            parameters = parameters.map { StringResource(it) },
            formattedText = false
        )
    }

    /**
     * Basic string resource type.
     * Can be a [StringResource], a [QuantityResource], a [RawString] or a [FormattedDate].
     */
    sealed interface BasicStringResource

    /**
     * @see [android.content.Context.getString]
     */
    data class StringResource(
        @StringRes
        val value: Int
    ) : BasicStringResource

    /**
     * @see [android.content.res.Resources.getQuantityString]
     */
    data class QuantityResource(
        @PluralsRes
        val value: Int,
        val quantity: Int
    ) : BasicStringResource

    /**
     * @see [android.text.Html.fromHtml]
     */
    data class RawString(
        val string: String
    ) : BasicStringResource

    /**
     * @see [java.text.SimpleDateFormat]
     * if you want to show a formatted date, use this class.
     * Be careful, Formatted Resource [StringResource] = [format(getString(FORMAT_RES), date)]
     */
    data class FormattedDate(
        @StringRes
        val formatRes: Int,
        val date: Date
    ) : BasicStringResource

    /**
     * Return the [CharSequence] representation of the [ParametricStringUi].
     */
    fun toString(
        context: Context
    ): CharSequence {
        // A RawString, FormattedDate or null given as a parameter matches no resolving case and is
        // passed on unchanged.
        val parameters = parameters.map { parameter ->
            when (parameter) {
                is StringResource -> context.getString(parameter.value)
                is ParametricStringUi -> parameter.toString(context)
                is QuantityResource -> context.getPlural(parameter.value, parameter.quantity)
                is CharSequence -> parameter
                else -> parameter
            }
        }
        // The formattedText branch keeps CharSequence parameters as they are, so their styling can
        // reach the result.
        return if (formattedText) {
            // Any value that is not a CharSequence becomes its toString(). For example, 3 becomes
            // "3", and null becomes "null" under Kotlin's nullable toString.
            val charSequenceParameters = parameters.map{ parameter ->
                if (parameter is CharSequence)
                    parameter
                else
                    parameter.toString()
            }.toTypedArray()

            // The when is exhaustive because BasicStringResource is sealed, so adding a kind
            // forces a new case in both branches.
            when (stringRes) {
                is QuantityResource -> {
                    // The quantity only selects the plural form. The toString() call drops any
                    // styling of the plural text before the parameters are applied.
                    context.resources.getQuantityText(
                        stringRes.value,
                        stringRes.quantity
                    ).toString().format(*charSequenceParameters)
                }

                is RawString -> {
                    // The HTML is parsed in compact mode, and parameters are ignored for this
                    // kind.
                    Html.fromHtml(stringRes.string, Html.FROM_HTML_MODE_COMPACT)
                }

                is StringResource -> {
                    // Parameters are spread as varargs into the getFormattedText extension.
                    context.resources.getFormattedText(stringRes.value, *charSequenceParameters)
                }

                is FormattedDate -> {
                    // The resource text is used as a SimpleDateFormat pattern in the default
                    // locale, and parameters are ignored.
                    val dateFormat =
                        SimpleDateFormat(context.getString(stringRes.formatRes), Locale.getDefault())
                    dateFormat.format(stringRes.date)
                }
            }
        } else {
            // This branch always yields a plain String without styling.
            when (stringRes) {
                is QuantityResource -> {
                    // With no parameters, the overload without format arguments is used.
                    if (parameters.isEmpty()) {
                        context.resources.getQuantityString(
                            stringRes.value,
                            stringRes.quantity
                        )
                    }
                    else {
                        // The quantity is not added to the format arguments. If the text shows it,
                        // it must also be passed as a parameter, as in createPlural(r, 3, 3).
                        context.resources.getQuantityString(
                            stringRes.value,
                            stringRes.quantity,
                            *parameters.toTypedArray()
                        )
                    }
                }

                is RawString -> {
                    // Unlike the formattedText branch, the raw string is returned without HTML
                    // parsing.
                    stringRes.string
                }

                is StringResource -> {
                    // An empty list selects the plain getString overload.
                    if (parameters.isEmpty()) {
                        context.getString(
                            stringRes.value
                        )
                    } else {
                        // The resolved parameters fill the resource's format placeholders in
                        // order.
                        context.getString(
                            stringRes.value,
                            *parameters.toTypedArray()
                        )
                    }
                }

                is FormattedDate -> {
                    // This matches the formattedText branch, since a date's rendering does not
                    // depend on the flag.
                    val dateFormat =
                        SimpleDateFormat(context.getString(stringRes.formatRes), Locale.getDefault())
                    dateFormat.format(stringRes.date)
                }
            }
        }
    }

}
