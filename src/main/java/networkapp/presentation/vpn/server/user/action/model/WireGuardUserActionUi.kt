/*
 * Action-picker items for a WireGuard user. Each item pairs a WireGuardAction with an icon and a
 * name, and its subclass fixes all three tint attributes.
 */
package networkapp.presentation.vpn.server.user.action.model

import androidx.annotation.AnyRes
import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import common.presentation.common.ui.bottomsheet.model.ActionPickerItemUi
import fr.evlevel.network.R
import kotlinx.parcelize.Parcelize

sealed class WireGuardUserActionUi(
	override val type: WireGuardAction,
	@AnyRes icon: Int,
	@StringRes name: Int,
	@AttrRes tint: Int?,
	@AttrRes iconTint: Int,
	@AttrRes nameTint: Int,
) : ActionPickerItemUi(type, icon, name, tint, iconTint, nameTint) {
	
	/**
	 * Passes colorError for tint, iconTint and nameTint alike.
	 */
	@Parcelize
	class Warning(override val type: WireGuardAction, @AnyRes override val icon: Int, @StringRes override val name: Int) :
		WireGuardUserActionUi(type, icon, name, R.attr.colorError, R.attr.colorError, R.attr.colorError)
	
	/**
	 * Passes colorOnSurfaceStrong for all three tints, so of the two kinds only Warning items take
	 * the error colour.
	 */
	@Parcelize
	class Regular(override val type: WireGuardAction, @AnyRes override val icon: Int, @StringRes override val name: Int) :
		WireGuardUserActionUi(type, icon, name, R.attr.colorOnSurfaceStrong, R.attr.colorOnSurfaceStrong, R.attr.colorOnSurfaceStrong)
}
