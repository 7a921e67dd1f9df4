package common.presentation.update.auto.model

import common.presentation.common.model.BoxType

sealed interface BoxUpdate {
    /**
     * When the box needs an update, which may or may not be postponed.
     */
    class NeedsUpdate(
        val boxType: BoxType,
        val canBeDelayed: Boolean,
    ) : BoxUpdate {

        /**
         * Both fields take part in equality and hash, matching data class behaviour.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NeedsUpdate) return false
            return canBeDelayed == other.canBeDelayed && boxType == other.boxType
        }

        override fun hashCode(): Int = canBeDelayed.hashCode() * 31 + boxType.hashCode()

        override fun toString(): String = "NeedsUpdate(canBeDelayed=$canBeDelayed, boxType=$boxType)"
    }

    /**
     * Groups the states of a box being updated.
     */
    interface Updating {
        /**
         * These implement BoxUpdate, not Updating, so an "is Updating" check never matches them.
         */
        data class Waiting(val boxType: BoxType) : BoxUpdate

        data class Done(val boxType: BoxType) : BoxUpdate
    }
}
