/*
 * Navigation action to the broken screen; it has no state, so every instance is equal and its
 * bundle always carries the same result key.
 */
package common.presentation.pairing.authorization.authorize.ui

import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections

import fr.evlevel.network.R

class ActionBoxAuthorizationToBrokenScreen : NavDirections {
	override val actionId = R.id.actionBoxAuthorizationToBrokenScreen
	override val arguments: Bundle
		get() = bundleOf("resultKey" to "broken-result-key")
	override fun equals(other: Any?) = this === other || other is ActionBoxAuthorizationToBrokenScreen
	/**
	 * Fixed hash code, consistent with equals treating all instances as equal.
	 */
	override fun hashCode() = 602190247
	override fun toString() = "ActionBoxAuthorizationToBrokenScreen(resultKey=broken-result-key)"
}
