package networkapp.presentation.more.debug.list.mapper

import android.content.Context
import androidx.annotation.StringRes

/**
 * The text of a string resource, as the debug mappers read their labels.
 */
internal fun Context.str(@StringRes resId: Int): String = getString(resId)

/**
 * The text of this string resource, as the debug mappers read their labels.
 */
internal fun Int.resourceString(context: Context): String = context.getString(this)
