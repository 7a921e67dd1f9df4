/*
 * Binds the shared parts of a profile row (the name, the tinted image and an optional state
 * label). Subclasses pass their concrete views to bindViews, and the image handler loads the icon.
 */
package networkapp.presentation.profile.list.ui

import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import common.presentation.common.ui.image.TargetImageView
import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.lib.ui.core.extension.ui.textOrGone
import networkapp.presentation.profile.list.model.ProfileItem

abstract class BaseProfileViewHolder(
    view: View,
    val onImage: ProfileImageHandler
) : ItemViewHolder<ProfileItem>(view) {

    fun bindViews(item: ProfileItem, nameView: TextView, stateView: TextView?, imageView: TargetImageView) {

        with(nameView) {
            text = item.name
        }
        with(imageView) {
            // item.color is read as a color resource id, not as a raw color int.
            backgroundTintList = ContextCompat.getColorStateList(context, item.color)
            // Posting defers the image handler until the view's queued work runs, outside this
            // bind call.
            post {
                onImage(imageView, item.icon)
            }
        }


        // A null stateView skips the state label entirely.
        stateView?.run {
            item.stateLabel.apply {
                textOrGone(text)
                setBackgroundResource(background)
                setBackgroundTintList(ColorStateList.valueOf(backgroundColor))
                setTextColor(textColor)
            }
        }
    }

}
