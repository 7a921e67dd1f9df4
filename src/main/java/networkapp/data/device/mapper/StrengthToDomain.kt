/*
 * Translates a repeater's API backhaul strength into the domain strength. It offers a two-argument
 * function form and a static one-argument form, and both give the same result.
 */
package networkapp.data.device.mapper

import fr.evlevel.android.fbxosapi.api.entity.Repeater
import networkapp.domain.equipment.model.Repeater as DomainRepeater

class StrengthToDomain : (Repeater.Backhaul.Strength?, Int?) -> DomainRepeater.Backhaul.Strength {
    /**
     * The Int argument is ignored, and the result comes only from the companion mapping of
     * strength.
     */
    override fun invoke(strength: Repeater.Backhaul.Strength?, value: Int?): DomainRepeater.Backhaul.Strength = invoke(strength)

    companion object {
        // Java callers can use this as a static method. A null strength, or any value not listed
        // below, maps to UNKNOWN.
        @JvmStatic
        operator fun invoke(strength: Repeater.Backhaul.Strength?): DomainRepeater.Backhaul.Strength = when (strength) {
            Repeater.Backhaul.Strength.weak -> DomainRepeater.Backhaul.Strength.WEAK
            Repeater.Backhaul.Strength.good -> DomainRepeater.Backhaul.Strength.GOOD
            // The API value strong becomes GREAT.
            Repeater.Backhaul.Strength.strong -> DomainRepeater.Backhaul.Strength.GREAT
            else -> DomainRepeater.Backhaul.Strength.UNKNOWN
        }
    }
}
