/*
 * Holds a UI string as an unresolved resource or raw text plus its parameters, and resolves it
 * only when a Context is supplied. The companion factories build instances. toString passes each
 * parameter through formatParams, which resolves nested resources and nested ParametricStringUi
 * values recursively, and then formats the main resource with the results. The formattedText flag
 * switches to a path that keeps styled text but uses a single parameter.
 */
package common.presentation.common.model

import android.content.Context
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import fr.evlevel.lib.ui.core.extension.resources.format
import fr.evlevel.lib.ui.core.extension.resources.getFormattedText
import fr.evlevel.lib.ui.core.extension.resources.getPlural

/**
 * A string that can be formatted with parameters
 */
data class ParametricStringUi(
    val stringRes: BasicStringResource,
    val parameters: List<Any>, // Warning, this list must be immutable
    val formattedText: Boolean,
) {

    /**
     * Sealed so that the when expressions in toString and toFormattedTextInternal cover raw text,
     * plain string and plural resources with no else branch.
     */
    sealed interface BasicStringResource
    data class RawString(val string: String) : BasicStringResource
    data class StringResource(@StringRes val value: Int) : BasicStringResource
    data class QuantityResource(
        @PluralsRes val value: Int,
        val quantity: Int
    ) : BasicStringResource

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ParametricStringUi) return false

        if (stringRes != other.stringRes) return false
        if (parameters != other.parameters) return false
        if (formattedText != other.formattedText) return false

        return true
    }

    /**
     * Combines the same three fields as equals with the usual 31 multiplier; the flag adds 1 when
     * formattedText is true and 0 otherwise.
     */
    override fun hashCode(): Int {
        var result = stringRes.hashCode()
        result = 31 * result + parameters.hashCode()
        result = 31 * result + if (formattedText) 1 else 0
        return result
    }

    companion object {
        /**
         * Create a [ParametricStringUi] from a string resource and its parameters.
         */
        fun create(
            @StringRes stringRes: Int,
            vararg parameters: Any
        ): ParametricStringUi {
            return ParametricStringUi(
                stringRes = StringResource(stringRes),
                parameters = parameters.asList(),
                formattedText = false,
            )
        }

        /**
         * Create a [ParametricStringUi] from a string resource whose parameters
         * are string resources.
         */
        fun createFromRes(
            @StringRes stringRes: Int,
            @StringRes vararg parameters: Int
        ): ParametricStringUi {
            // Each resource id becomes a StringResource, so formatParams turns it into text before
            // formatting; createFromRes(a, b) ends up as getString(a, getString(b)).
            return ParametricStringUi(
                stringRes = StringResource(stringRes),
                parameters = parameters.map { StringResource(it) },
                formattedText = false,
            )
        }

        fun createPlural(
            @PluralsRes stringRes: Int,
            quantity: Int,
            vararg params: Any
        ): ParametricStringUi {
            return ParametricStringUi(
                stringRes = QuantityResource(stringRes, quantity),
                parameters = params.asList(),
                formattedText = false
            )
        }

        fun formatParams(
            context: Context,
            it: Any?
        ): Any? {
            // Parameters of any other type, including null, pass through unchanged for the format
            // call to render.
            return when (it) {
                is StringResource -> context.getString(it.value)
                is ParametricStringUi -> it.toString(context)
                is QuantityResource -> context.getPlural(it.value, it.quantity)
                else -> it
            }
        }
    }

    fun toString(context: Context): CharSequence {
        if (formattedText) {
            return toFormattedTextInternal(context)
        }
        // Parameters are resolved before the lookup; a RawString ignores them and is returned as
        // is.
        val params = parameters.map { formatParams(context, it) }.toTypedArray()
        return when (stringRes) {
            is RawString -> stringRes.string
            is StringResource -> context.getString(stringRes.value, *params)
            is QuantityResource -> context.resources.getQuantityString(
                stringRes.value,
                stringRes.quantity,
                *params
            )
        }
    }

    fun toFormattedTextInternal(context: Context): CharSequence {
        // Only the first parameter is used for formatted text
        val params = formatParams(context, parameters.firstOrNull())

        // A missing first parameter or a null resolved value becomes an empty string.
        val formattedParam = params?.toString().orEmpty()

        return when (stringRes) {
            is QuantityResource -> {
                // The quantity text is formatted as a plain string.
                context.resources.getQuantityText(stringRes.value, stringRes.quantity)
                    .toString().format(formattedParam)
            }
            is RawString -> stringRes.string
            is StringResource -> context.resources.getFormattedText(stringRes.value, formattedParam)
        }
    }
}
