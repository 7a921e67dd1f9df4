/*
 * Holds the navigation actions that leave the home screen, each a NavDirections value that pairs a
 * destination action id with a Bundle of arguments. The outer class has a private constructor and
 * no members of its own, so callers build the nested action classes directly and hand them to
 * navigation, which reads actionId and arguments. Every action carries the box id plus an
 * equipment object that may be null, and three of them also carry a second identifier. equals and
 * hashCode are value-based, so two actions built from equal fields are interchangeable.
 */
package fr.evlevel.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import fr.evlevel.network.R
import java.io.Serializable
import networkapp.presentation.common.model.Equipment

class HomeDirections private constructor() {

    /**
     * Navigates to the phone destination with the box id and an optional phone; a null phone is
     * still written into the bundle under the "phone" key.
     */
    class ActionToPhone(val boxId: String, val phone: Equipment.Phone?) : NavDirections {
        override val actionId: Int get() {
            return R.id.actionToPhone
        }

        /**
         * Builds a new Bundle on every read. The equipment type is checked at runtime: if it
         * implements Parcelable it goes in with putParcelable; otherwise it must be Serializable,
         * or the getter throws UnsupportedOperationException. A change to Equipment.Phone's
         * supertypes therefore shows up only when navigating, not when compiling. The string keys
         * are the names under which the receiving side finds each value.
         */
        override val arguments: Bundle get() {
            val bundle = Bundle()
            bundle.putString("boxId", boxId)
            if (Parcelable::class.java.isAssignableFrom(Equipment.Phone::class.java)) {
                bundle.putParcelable("phone", phone)
            } else {
                if (!Serializable::class.java.isAssignableFrom(Equipment.Phone::class.java)) {
                    throw UnsupportedOperationException(Equipment.Phone::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                bundle.putSerializable("phone", phone as Serializable?)
            }
            return bundle
        }

        /**
         * Equal only when the other object has exactly the same runtime class, so a subclass never
         * matches, and both boxId and phone are equal; phone is compared with ==, so two null
         * phones match.
         */
        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o == null || this.javaClass != o.javaClass) return false
            val that = o as ActionToPhone
            if (if (this.boxId != that.boxId) false else this.phone == that.phone) return true
            return false
        }

        /**
         * Folds the field hashes together with the multiplier 31 and counts a null phone as 0; for
         * example, a boxId hash of 5 with a null phone gives 31*5+0 = 155. This stays consistent
         * with equals, so equal actions hash alike.
         */
        override fun hashCode(): Int {
            var result = this.boxId.hashCode()
            result = 31 * result + (if (this.phone != null) this.phone.hashCode() else 0)
            return result
        }

        override fun toString(): String {
            return "ActionToPhone(boxId=$boxId, phone=$phone)"
        }
    }

    /**
     * Same shape as the phone action, but it targets the server detail destination and carries an
     * optional server under the "server" key.
     */
    class ActionToServerDetail(val boxId: String, val server: Equipment.Server?) : NavDirections {
        override val actionId: Int get() {
            return R.id.actionToServerDetail
        }

        override val arguments: Bundle get() {
            val bundle = Bundle()
            bundle.putString("boxId", boxId)
            // The same Parcelable-then-Serializable choice as for phones, decided from the
            // Equipment.Server class rather than from the value, so it applies even when server is
            // null.
            if (Parcelable::class.java.isAssignableFrom(Equipment.Server::class.java)) {
                bundle.putParcelable("server", server)
            } else {
                if (!Serializable::class.java.isAssignableFrom(Equipment.Server::class.java)) {
                    throw UnsupportedOperationException(Equipment.Server::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                bundle.putSerializable("server", server as Serializable?)
            }
            return bundle
        }

        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o == null || this.javaClass != o.javaClass) return false
            val that = o as ActionToServerDetail
            if (if (this.boxId != that.boxId) false else this.server == that.server) return true
            return false
        }

        override fun hashCode(): Int {
            var result = this.boxId.hashCode()
            result = 31 * result + (if (this.server != null) this.server.hashCode() else 0)
            return result
        }

        override fun toString(): String {
            return "ActionToServerDetail(boxId=$boxId, server=$server)"
        }
    }

    /**
     * Carries both a cameraId string and an optional camera object; cameraId is written to the
     * bundle whether or not camera is null.
     */
    class ActionToCameraDetail(val boxId: String, val cameraId: String, val camera: Equipment.Camera?) : NavDirections {
        override val actionId: Int get() {
            return R.id.actionToCameraDetail
        }

        override val arguments: Bundle get() {
            val bundle = Bundle()
            bundle.putString("boxId", boxId)
            bundle.putString("cameraId", cameraId)
            if (Parcelable::class.java.isAssignableFrom(Equipment.Camera::class.java)) {
                bundle.putParcelable("camera", camera)
            } else {
                if (!Serializable::class.java.isAssignableFrom(Equipment.Camera::class.java)) {
                    throw UnsupportedOperationException(Equipment.Camera::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                bundle.putSerializable("camera", camera as Serializable?)
            }
            return bundle
        }

        /**
         * Compares the fields in declaration order and returns false at the first mismatch; the
         * exact-class check comes first, so the cast below cannot fail.
         */
        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o == null || this.javaClass != o.javaClass) return false
            val that = o as ActionToCameraDetail
            if (this.boxId != that.boxId) return false
            if (this.cameraId != that.cameraId) return false
            if (this.camera != that.camera) return false
            return true
        }

        /**
         * For example, a boxId hash of 1, a cameraId hash of 2 and a null camera give
         * (31*1+2)*31+0 = 1023.
         */
        override fun hashCode(): Int {
            var result = this.boxId.hashCode()
            result = 31 * result + cameraId.hashCode()
            result = 31 * result + (if (this.camera != null) this.camera.hashCode() else 0)
            return result
        }

        override fun toString(): String {
            return "ActionToCameraDetail(boxId=$boxId, cameraId=$cameraId, camera=$camera)"
        }
    }

    /**
     * The player id is a primitive Int, stored with putInt, next to an optional player object.
     */
    class ActionToPlayerDetail(val boxId: String, val playerId: Int, val player: Equipment.Player?) : NavDirections {
        override val actionId: Int get() {
            return R.id.actionToPlayerDetail
        }

        override val arguments: Bundle get() {
            val bundle = Bundle()
            bundle.putString("boxId", boxId)
            bundle.putInt("playerId", playerId)
            if (Parcelable::class.java.isAssignableFrom(Equipment.Player::class.java)) {
                bundle.putParcelable("player", player)
            } else {
                if (!Serializable::class.java.isAssignableFrom(Equipment.Player::class.java)) {
                    throw UnsupportedOperationException(Equipment.Player::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                bundle.putSerializable("player", player as Serializable?)
            }
            return bundle
        }

        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o == null || this.javaClass != o.javaClass) return false
            val that = o as ActionToPlayerDetail
            if (this.boxId != that.boxId) return false
            if (this.playerId != that.playerId) return false
            if (this.player != that.player) return false
            return true
        }

        override fun hashCode(): Int {
            var result = this.boxId.hashCode()
            // playerId is added as its own value, with no hashCode call; for example, a boxId hash
            // of 2, playerId 7 and a null player give (31*2+7)*31 = 2139.
            result = 31 * result + playerId
            result = 31 * result + (if (this.player != null) this.player.hashCode() else 0)
            return result
        }

        override fun toString(): String {
            return "ActionToPlayerDetail(boxId=$boxId, playerId=$playerId, player=$player)"
        }
    }

    /**
     * Carries the repeater's deviceId as a string next to an optional repeater, and targets the
     * repeater detail destination.
     */
    class ActionToRepeaterDetail(val boxId: String, val deviceId: String, val repeater: Equipment.Repeater?) : NavDirections {
        override val actionId: Int get() {
            return R.id.actionToRepeaterDetail
        }

        override val arguments: Bundle get() {
            val bundle = Bundle()
            bundle.putString("boxId", boxId)
            bundle.putString("deviceId", deviceId)
            // When Equipment.Repeater is neither Parcelable nor Serializable, the throw happens
            // before any repeater entry is added, and the half-filled bundle is discarded.
            if (Parcelable::class.java.isAssignableFrom(Equipment.Repeater::class.java)) {
                bundle.putParcelable("repeater", repeater)
            } else {
                if (!Serializable::class.java.isAssignableFrom(Equipment.Repeater::class.java)) {
                    throw UnsupportedOperationException(Equipment.Repeater::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                bundle.putSerializable("repeater", repeater as Serializable?)
            }
            return bundle
        }

        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o == null || this.javaClass != o.javaClass) return false
            val that = o as ActionToRepeaterDetail
            if (this.boxId != that.boxId) return false
            if (this.deviceId != that.deviceId) return false
            if (this.repeater != that.repeater) return false
            return true
        }

        /**
         * Mirrors equals over boxId, deviceId and repeater in the same order, with a null repeater
         * counted as 0.
         */
        override fun hashCode(): Int {
            var result = this.boxId.hashCode()
            result = 31 * result + deviceId.hashCode()
            result = 31 * result + (if (this.repeater != null) this.repeater.hashCode() else 0)
            return result
        }

        override fun toString(): String {
            return "ActionToRepeaterDetail(boxId=$boxId, deviceId=$deviceId, repeater=$repeater)"
        }
    }
}
