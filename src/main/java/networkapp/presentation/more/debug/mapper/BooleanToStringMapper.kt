/*
 * Shows a nullable boolean as its localized true or false label. A null value skips the let block,
 * and orEmpty turns the result into an empty string.
 */
package networkapp.presentation.more.debug.mapper

import android.content.Context
import fr.evlevel.network.R

class BooleanToStringMapper(private val context: Context) : (Boolean?) -> String {

    override fun invoke(value: Boolean?): String = value
        ?.let {
            context.getString(if (it) R.string.debug_boolean_true_value else R.string.debug_boolean_false_value)
        }
        .orEmpty()
}
