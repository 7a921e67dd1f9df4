/*
 * Navigation action to the failed pairing help screen, carrying a PairingError plus a fixed result
 * key. Equality and hash code depend only on the error.
 */
package common.presentation.pairing.authorization.authorize.ui

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import common.presentation.pairing.error.model.PairingError

import fr.evlevel.network.R

import java.io.Serializable

class ActionBoxAuthorizationToFailedPairingHelp(
	val error: PairingError,
) : NavDirections {
	override val actionId = R.id.actionBoxAuthorizationToFailedPairingHelp
	override val arguments: Bundle
		get() {
			val result = Bundle()
			// The test is on the declared type PairingError, not the runtime value, so every error
			// takes the same branch; reading arguments throws if that type is neither Parcelable
			// nor Serializable.
			if (Parcelable::class.java.isAssignableFrom(PairingError::class.java)) {
				result.putParcelable("error", error as Parcelable)
			} else if (Serializable::class.java.isAssignableFrom(PairingError::class.java)) {
				result.putSerializable("error", error as Serializable)
			} else {
				throw UnsupportedOperationException(
					PairingError::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
				)
			}
			result.putString("resultKey", "pairing-result-key")
			return result
		}
	override fun equals(other: Any?) = this === other || (other is ActionBoxAuthorizationToFailedPairingHelp && error == other.error)
	/**
	 * Mixes the error's hash with a constant, so equal errors give equal hashes.
	 */
	override fun hashCode() = error.hashCode() * 31 + 1535333588
	override fun toString() = "ActionBoxAuthorizationToFailedPairingHelp(error=" + error +
		", resultKey=pairing-result-key)"
}
