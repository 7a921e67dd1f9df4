/*
 * Binds a row for an unsupported profile: only name and icon are shown, with no state view, and
 * the whole row is the tap target, passing itself to onClick.
 */
package networkapp.presentation.profile.list.ui

import android.view.View
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.ProfileListItemUnsupportedBinding
import networkapp.presentation.profile.list.model.ProfileItem

class UnsupportedProfileViewHolder(view: View, onImage: ProfileImageHandler) :
    BaseProfileViewHolder(view, onImage) {

    override fun bind(item: ProfileItem, onClick: ((View, ProfileItem) -> Unit)?) {
        // Fails fast when the holder has no container view; otherwise the binding comes from the
        // view's tag or from the generated static bind(View), called by reflection.
        val containerView = containerView
            ?: throw IllegalArgumentException(
                "Trying to get ${ProfileListItemUnsupportedBinding::class.java.simpleName} bindings for a null view"
            )
        // The binding is cached in the view's tag so it is only created once
        val binding = containerView.getTag(R.id.view_binding) as? ProfileListItemUnsupportedBinding
            ?: (ProfileListItemUnsupportedBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, containerView) as ProfileListItemUnsupportedBinding)
                .also { containerView.setTag(R.id.view_binding, it) }

        bindViews(
            item = item,
            nameView = binding.unsupportedProfileListItemName,
            stateView = null,
            imageView = binding.unsupportedProfileListItemIcon,
        )

        // Receivers get the row view itself, not one of its children.
        containerView.setOnClickListener { onClick?.invoke(this.containerView, item) }
    }
}
