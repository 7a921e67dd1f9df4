/*
 * Defines the create-profile button entry for the profile list, using the outlined Material button
 * style.
 */
package networkapp.presentation.profile.list.model

import android.content.Context
import fr.evlevel.lib.ui.components.list.model.ButtonListItem
import fr.evlevel.network.R

internal class CreateProfileButton(context: Context) :
    ButtonListItem(text = context.getString(R.string.profile_list_create_button)), ProfileListItem {
    /**
     * The same string is passed to the parent constructor and resolved again here, so change both
     * together.
     */
    override val text: String = context.getString(R.string.profile_list_create_button)
    override val styleAttr: Int = R.attr.materialButtonOutlinedStyle
}
