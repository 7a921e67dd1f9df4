/*
 * One advice page described by resource ids for its header, image, button and button style, plus
 * an optional parametrised description, in a form the shared item-list adapter can compare.
 */
package networkapp.presentation.home.equipment.setup.repeater.status.advice.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter
import fr.evlevel.lib.ui.core.model.ParametricStringUi

data class SetupRepeaterAdvicePageUi(
    @StringRes val header: Int,
    val description: ParametricStringUi?,
    @DrawableRes val image: Int,
    @StringRes val button: Int,
    @StyleRes val buttonStyle: Int,
    override val viewType: Unit = Unit,
) : ItemListAdapter.Item {
    /**
     * Two items count as the same only when every field matches, through data-class equality.
     */
    override fun <T : ItemListAdapter.Item> same(oldItem: T, newItem: T): Boolean = oldItem == newItem
    /**
     * Returning null means no partial-change payload is ever offered.
     */
    override fun <T : ItemListAdapter.Item> changePayload(comparing: T): Any? = null
}
