/*
 * Holds the three navigation arguments of the message action picker and rebuilds them from a
 * Bundle. equals and hashCode compare all three fields, so two argument sets are equal only when
 * boxId, message and resultKey all match. fromBundle requires every key to be present with a
 * non-null value. If a key is absent or its value is null, it throws IllegalArgumentException
 * naming that argument.
 */
package networkapp.presentation.home.details.phone.action.voicemail.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import networkapp.presentation.home.details.phone.common.model.PhoneMessageAction

class PhoneMessageActionPickerFragmentArgs(
	val boxId: String,
	val message: PhoneMessageAction.Message,
	val resultKey: String
) : NavArgs {

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other == null || this::class != other::class) return false

		other as PhoneMessageActionPickerFragmentArgs

		if (boxId != other.boxId) return false
		if (message != other.message) return false
		if (resultKey != other.resultKey) return false

		return true
	}

	/**
	 * Combines the field hashes in the same order equals checks them, multiplying by 31 between
	 * steps. This keeps equal instances on equal hashes.
	 */
	override fun hashCode(): Int {
		var result = boxId.hashCode()
		result = 31 * result + message.hashCode()
		result = 31 * result + resultKey.hashCode()
		return result
	}

	override fun toString(): String {
		return "PhoneMessageActionPickerFragmentArgs(" +
			"boxId=$boxId, " +
			"message=$message, " +
			"resultKey=$resultKey)"
	}

	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): PhoneMessageActionPickerFragmentArgs {
			// Sets the class loader before any read, so the Parcelable or Serializable message can
			// be unmarshalled with the app's classes.
			bundle.classLoader = PhoneMessageActionPickerFragmentArgs::class.java.classLoader
			val __boxId : String?
			if (bundle.containsKey("boxId")) {
				__boxId = bundle.getString("boxId")
				if (__boxId == null) {
					throw IllegalArgumentException("Argument \"boxId\" is marked as non-null but was passed a null value.")
				}
			} else {
				throw IllegalArgumentException("Required argument \"boxId\" is missing and does not have an android:defaultValue")
			}
			val __message : PhoneMessageAction.Message?
			if (bundle.containsKey("message")) {
				// This is a check on the class, not on the bundle. It gives the same outcome every
				// time, and reaches UnsupportedOperationException only if Message implements
				// neither interface.
				if (Parcelable::class.java.isAssignableFrom(PhoneMessageAction.Message::class.java) ||
					Serializable::class.java.isAssignableFrom(PhoneMessageAction.Message::class.java)) {
					// bundle.get is untyped, so a value of another type under "message" fails at
					// this cast.
					__message = bundle.get("message") as PhoneMessageAction.Message?
					if (__message == null) {
						throw IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.")
					}
				} else {
					throw UnsupportedOperationException(
						PhoneMessageAction.Message::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum."
					)
				}
			} else {
				throw IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue")
			}
			val __resultKey : String?
			if (bundle.containsKey("resultKey")) {
				__resultKey = bundle.getString("resultKey")
				if (__resultKey == null) {
					throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value.")
				}
			} else {
				throw IllegalArgumentException("Required argument \"resultKey\" is missing and does not have an android:defaultValue")
			}
			return PhoneMessageActionPickerFragmentArgs(__boxId, __message, __resultKey)
		}
	}
}
