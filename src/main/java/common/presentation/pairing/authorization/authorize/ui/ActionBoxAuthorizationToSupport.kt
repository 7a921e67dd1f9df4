package common.presentation.pairing.authorization.authorize.ui

import android.os.Bundle

import androidx.navigation.NavDirections

import fr.evlevel.network.R

/**
 * From the authorization screen to the pairing support screen, which takes no argument.
 */
class ActionBoxAuthorizationToSupport : NavDirections {
	override val actionId = R.id.actionBoxAuthorizationToSupport
	override val arguments: Bundle
		get() = Bundle()
	override fun equals(other: Any?) = this === other || other is ActionBoxAuthorizationToSupport
	override fun hashCode() = actionId
	override fun toString() = "ActionBoxAuthorizationToSupport"
}
