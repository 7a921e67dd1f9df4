/*
 * Keeps per-box wake data (wake state, wopSid and wake capability) in a private SharedPreferences
 * file whose name is a fixed prefix followed by the box id. Each getter reads one key and falls
 * back to UNKNOWN for absent state or capability. Each setter reads the other stored values and
 * saves all three together through BoxWakeStateSettings, so one field changes while the rest keep
 * their stored values.
 */
package common.data.box.repository

import android.content.Context
import android.content.SharedPreferences

import common.data.box.entity.BoxWakeStateSettings
import common.domain.box.model.BoxWakeCapability
import common.domain.box.model.BoxWakeState

class BoxWakeRepositoryImpl(
		private val context: Context
) {

	/**
	 * Returns the stored capability, or UNKNOWN when none is saved; a stored name that is not a
	 * BoxWakeCapability constant makes valueOf throw IllegalArgumentException.
	 */
	fun getBoxWakeCapability(boxId: String): BoxWakeCapability {
		val preferences = getBoxWakeStatePreferences(boxId)
		val wakeState = preferences.getString("wakeState", null)?.let { BoxWakeState.valueOf(it) }
		val wakeCapability = preferences.getString("wakeCapability", null)?.let { BoxWakeCapability.valueOf(it) }
		wakeCapability.let {
			return if (it != null) {
				it
			} else {
				BoxWakeCapability.UNKNOWN
			}
		}
	}

	/**
	 * Follows the same rule as the capability getter: a missing key gives BoxWakeState.UNKNOWN.
	 */
	fun getBoxWakeState(boxId: String): BoxWakeState {
		val preferences = getBoxWakeStatePreferences(boxId)
		val wakeState = preferences.getString("wakeState", null)?.let { BoxWakeState.valueOf(it) }
		val wakeCapability = preferences.getString("wakeCapability", null)?.let { BoxWakeCapability.valueOf(it) }
		return if (wakeState != null) {
			wakeState
		} else {
			BoxWakeState.UNKNOWN
		}
	}

	fun getBoxWakeStatePreferences(boxId: String): SharedPreferences {
		val preferenceFilePrefix = "box-wake-state-preferences"
		// There is no separator between prefix and id, so box id "42" gives the file
		// "box-wake-state-preferences42".
		val preferenceFileName = "$preferenceFilePrefix$boxId"
		return context.getSharedPreferences(preferenceFileName, Context.MODE_PRIVATE)
	}

	/**
	 * Returns null when no sid has been stored; unlike the state and capability getters there is
	 * no default.
	 */
	fun getBoxWopSid(boxId: String): String? {
		val preferences = getBoxWakeStatePreferences(boxId)
		val wakeState = preferences.getString("wakeState", null)?.let { BoxWakeState.valueOf(it) }
		val wopSid = preferences.getString("wopSid", null)
		val wakeCapability = preferences.getString("wakeCapability", null)?.let { BoxWakeCapability.valueOf(it) }
		return wopSid
	}

	fun setBoxWakeState(boxId: String, wakeState: BoxWakeState) {
		val preferences = getBoxWakeStatePreferences(boxId)
		val currentWakeState = preferences.getString("wakeState", null)?.let { BoxWakeState.valueOf(it) }
		val wopSid = preferences.getString("wopSid", null)
		// A missing capability is passed on as UNKNOWN, so the settings object always receives a
		// non-null capability.
		val wakeCapability = preferences.getString("wakeCapability", null)?.let { BoxWakeCapability.valueOf(it) }
				?: BoxWakeCapability.UNKNOWN
		// Only the wake state changes; the stored sid and capability are kept
		BoxWakeStateSettings(
				wakeState,
				wopSid,
				wakeCapability
		).save(preferences)
	}

	fun setBoxWopSid(boxId: String, wopSid: String?) {
		val preferences = getBoxWakeStatePreferences(boxId)
		// A missing state defaults to UNKNOWN before the save, and a null wopSid argument is
		// handed to the settings object as null.
		val wakeState = preferences.getString("wakeState", null)?.let { BoxWakeState.valueOf(it) }
				?: BoxWakeState.UNKNOWN
		val currentWopSid = preferences.getString("wopSid", null)
		val wakeCapability = preferences.getString("wakeCapability", null)?.let { BoxWakeCapability.valueOf(it) }
				?: BoxWakeCapability.UNKNOWN
		// Only the sid changes; the stored wake state and capability are kept
		BoxWakeStateSettings(
				wakeState,
				wopSid,
				wakeCapability
		).save(preferences)
	}
}
