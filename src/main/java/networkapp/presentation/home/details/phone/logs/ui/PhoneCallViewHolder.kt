/*
 * Binds one call row: the avatar goes through AvatarViewHolder, the name is bold for new calls,
 * and the event text gets the call type icon at its start. The same click callback is used for the
 * menu button and for the whole row.
 */
package networkapp.presentation.home.details.phone.logs.ui

import android.graphics.Typeface
import android.view.View
import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import networkapp.presentation.home.details.phone.common.ui.AvatarViewHolder
import networkapp.presentation.home.details.phone.logs.model.PhoneCallListItem
import networkapp.presentation.home.details.phone.logs.model.PhoneListItem

class PhoneCallViewHolder(view: View) : ItemViewHolder<PhoneListItem>(view) {

    /**
     * Each read goes through the delegate, which returns the binding cached in the view tag after
     * the first read.
     */
    private val binding by PhoneLogsItemBindingDelegate
    /**
     * This runs at construction and reads binding, so the container view must already be set at
     * that point.
     */
    private val avatarViewHolder = AvatarViewHolder(binding.phoneLogContactImgContainer)

    override fun bind(item: PhoneListItem, onClick: ((View, PhoneListItem) -> Unit)?) {
        val call = item as PhoneCallListItem
        avatarViewHolder.setImage(call.image)
        with(binding) {
            with(phoneLogName) {
                // The current typeface is first reset to normal and then styled, so a recycled
                // view that showed a new call does not stay bold for an old one.
                setTypeface(
                    Typeface.create(typeface, Typeface.NORMAL),
                    if (call.isNew) Typeface.BOLD else Typeface.NORMAL
                )
                text = call.label
            }
            with(phoneLogEvent) {
                text = call.eventInfo
                // Puts the call type icon at the start, and passing 0 for the other three
                // positions clears any drawables there.
                setCompoundDrawablesRelativeWithIntrinsicBounds(call.callTypeDrawable, 0, 0, 0)
            }

            // The menu button and the row give the same item to onClick, and only the view passed
            // with it differs.
            phoneLogMenu.setOnClickListener { onClick?.invoke(it, call) }
        }

        containerView.setOnClickListener { onClick?.invoke(it, call) }
    }
}
