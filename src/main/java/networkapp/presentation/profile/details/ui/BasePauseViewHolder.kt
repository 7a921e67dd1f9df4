/*
 * Base row binding for pause items: subclasses provide the title and subtitle views, and call
 * bindViews to fill both from the item's pause.
 */
package networkapp.presentation.profile.details.ui

import android.view.View
import android.widget.TextView

import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.network.R

import networkapp.presentation.profile.details.model.ProfileDetailsPauseItem

abstract class BasePauseViewHolder(containerView: View) : ItemViewHolder<ProfileDetailsPauseItem>(containerView) {

    abstract val titleView: TextView
    abstract val subTitleView: TextView

    fun bindViews(item: ProfileDetailsPauseItem) {
        val context = containerView.context

        titleView.text = with(item.pause) { name }
        subTitleView.text = with(item.pause) {
            // A null start or end time is passed as null into the format arguments.
            context.getString(
                R.string.profile_details_pause_subtitle,
                days,
                startTime?.toString(context),
                endTime?.toString(context)
            )
        }
    }
}
