/*
 * Describes one row of the app list: string and drawable resource ids, an id, and a ButtonUi for
 * the row's action button. same() matches rows by id alone, so an item whose text changed is still
 * treated as the same row. changePayload returns null, so no partial-update payload is produced.
 */
package common.presentation.more.apps.model

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter.Item

class MoreAppsListItem(
    val id: Int,
    @StringRes val name: Int,
    @DrawableRes val icon: Int,
    @StringRes val description: Int,
    val button: ButtonUi
) : Item {

    override fun <T : Item> same(item: T, other: T): Boolean {
        // Both arguments are cast without a check, so passing any other Item type throws
        // ClassCastException.
        return (item as MoreAppsListItem).id == (other as MoreAppsListItem).id
    }

    override fun <T : Item> changePayload(item: T): Any? {
        return null
    }

    /**
     * The button's label resource and a theme attribute that selects its style. As a data class,
     * its equality compares both values.
     */
    data class ButtonUi(
        @StringRes val text: Int,
        @AttrRes val styleAttr: Int,
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MoreAppsListItem) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (icon != other.icon) return false
        if (description != other.description) return false
        if (button != other.button) return false
        if (viewType != other.viewType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // Resource ids are already Ints, so they are added in directly without calling hashCode().
        result = 31 * result + name
        result = 31 * result + icon
        result = 31 * result + description
        result = 31 * result + button.hashCode()
        result = 31 * result + viewType.hashCode()
        return result
    }

    override fun toString(): String {
        return "MoreAppsListItem(id=$id, name=$name, icon=$icon, description=$description, button=$button, viewType=$viewType)"
    }

    /**
     * Every item reports the same Unit view type, and AppAdapter inflates one layout for all rows.
     */
    override val viewType = Unit

}
