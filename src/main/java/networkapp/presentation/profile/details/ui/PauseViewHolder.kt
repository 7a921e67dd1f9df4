/*
 * Row for a supported pause: bind fills the shared title and subtitle through the base class, then
 * sets the switch, the optional warning and the row click, all reporting back through the same
 * callback with the bound item.
 */
package networkapp.presentation.profile.details.ui

import android.view.View

import networkapp.presentation.profile.details.model.ProfileDetailsPauseItem

class PauseViewHolder(containerView: View) :
    BasePauseViewHolder(containerView) {

    private val binding by PauseViewHolderBinding

    override val titleView get() = binding.profileDetailsPauseItemTitle
    override val subTitleView get() = binding.profileDetailsPauseItemSubtitle

    companion object

    public override fun bind(item: ProfileDetailsPauseItem, callback: ((View, ProfileDetailsPauseItem) -> Unit)?) {
        bindViews(item)

        binding.profileDetailsPauseItemSwitch.apply {
            isChecked = item.pause.run { isEnabled && isEnableable }
            isEnabled = item.pause.isEnableable
            setOnCheckedChangeListener { v, _ ->
                if (v.isPressed) {
                    callback?.invoke(v, item)
                }
            }
        }

        with(item.pause.warning) {
            binding.profileDetailsPauseItemWarning.visibility = if (this == null) View.GONE else View.VISIBLE
            if (this != null) {
                binding.profileDetailsPauseItemWarningText.setText(this)
            }
        }
        containerView.setOnClickListener { callback?.invoke(it, item) }
    }
}
