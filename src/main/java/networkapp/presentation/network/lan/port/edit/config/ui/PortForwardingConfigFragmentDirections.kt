/*
 * Defines one navigation action for each sub-screen reached from the port-forwarding configuration
 * screen: comment, protocol, source IP, source port and target port. Each action pairs a fixed
 * R.id action id with an arguments Bundle. That Bundle always holds that action's own constant
 * "resultKey" string plus its constructor values. equals and hashCode look only at the constructor
 * values, since actionId and resultKey are the same for every instance of one class. The outer
 * class has a private constructor and no members of its own, so it only groups the action types.
 */
package networkapp.presentation.network.lan.port.edit.config.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import fr.evlevel.network.R
import java.io.Serializable
import networkapp.presentation.network.lan.port.common.model.PortForwarding
import networkapp.presentation.network.lan.port.common.model.PortForwardingPort
import networkapp.presentation.network.lan.port.common.model.PortForwardingSourceIp

internal class PortForwardingConfigFragmentDirections private constructor() {
    class ActionConfigToCommentFragment(
        public val initialText: String?,
    ) : NavDirections {
        public override val actionId: Int = R.id.actionConfigToCommentFragment

        /**
         * The getter builds a new Bundle on every read, so edits made to one returned Bundle never
         * show up in a later read.
         */
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("resultKey",
                        "x-PortForwardFragment-CommentKey")
                // putString accepts null, so a null initialText is stored as an explicit null
                // entry rather than left out. The destination must read it under "initialComment",
                // not under the property's name.
                result.putString("initialComment", this.initialText)
                return result
            }

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ActionConfigToCommentFragment

            if (initialText != other.initialText) return false

            return true
        }

        /**
         * A null initialText adds 0, so the hash is then just the constant. Equal texts always
         * give equal hashes, as equals requires.
         */
        public override fun hashCode(): Int {
            // Fixed part of the hash for this action
            return 1733621778 + (initialText?.hashCode() ?: 0)
        }

        public override fun toString(): String {
            // The resultKey is printed from a literal because it is not a stored field; it must be
            // kept in step with the string put into arguments.
            return "ActionConfigToCommentFragment(" +
                    "resultKey=x-PortForwardFragment-CommentKey, " +
                    "initialText=$initialText)"
        }
    }

    class ActionConfigToProtocolPickerFragment(
        public val protocol: PortForwarding.Protocol,
    ) : NavDirections {
        public override val actionId: Int = R.id.actionConfigToProtocolPickerFragment

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("resultKey",
                        "x-PortForwardFragment-IpProtocolKey")
                // Parcelable is tested first, so a type that is both takes the Parcelable path. A
                // Java enum is Serializable, so an enum type lands in the second branch.
                if (Parcelable::class.java.isAssignableFrom(PortForwarding.Protocol::class.java)) {
                    result.putParcelable("protocol", this.protocol as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PortForwarding.Protocol::class.java)) {
                    result.putSerializable("protocol", this.protocol as Serializable)
                } else {
                    // This depends only on the declared type, so when it is reached every read of
                    // arguments throws, not just some.
                    throw UnsupportedOperationException(PortForwarding.Protocol::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ActionConfigToProtocolPickerFragment

            if (protocol != other.protocol) return false

            return true
        }

        /**
         * Int addition wraps on overflow, which leaves the hash usable; equal protocols still give
         * equal hashes.
         */
        public override fun hashCode(): Int {
            // Fixed part of the hash for this action
            return protocol.hashCode() + 522408494
        }

        public override fun toString(): String {
            return "ActionConfigToProtocolPickerFragment(" +
                    "resultKey=x-PortForwardFragment-IpProtocolKey, " +
                    "protocol=$protocol)"
        }
    }

    class ActionConfigToSourceIpFragment(
        public val sourceIp: PortForwardingSourceIp,
    ) : NavDirections {
        public override val actionId: Int = R.id.actionConfigToSourceIpFragment

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("resultKey",
                        "x-PortForwardFragment-SourceIpKey")
                // Same Parcelable-then-Serializable choice as the protocol action, stored under
                // the "sourceIp" key.
                if (Parcelable::class.java.isAssignableFrom(PortForwardingSourceIp::class.java)) {
                    result.putParcelable("sourceIp", this.sourceIp as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PortForwardingSourceIp::class.java)) {
                    result.putSerializable("sourceIp", this.sourceIp as Serializable)
                } else {
                    throw UnsupportedOperationException(PortForwardingSourceIp::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ActionConfigToSourceIpFragment

            if (sourceIp != other.sourceIp) return false

            return true
        }

        public override fun hashCode(): Int {
            // Fixed part of the hash for this action
            return sourceIp.hashCode() - 1832347151
        }

        public override fun toString(): String {
            return "ActionConfigToSourceIpFragment(" +
                    "resultKey=x-PortForwardFragment-SourceIpKey, " +
                    "sourceIp=$sourceIp)"
        }
    }

    /**
     * Unlike the target-port action, this one also sends the non-null boxId alongside the port
     * value.
     */
    class ActionConfigToSourcePortFragment(
        public val boxId: String,
        public val sourcePort: PortForwardingPort,
    ) : NavDirections {
        public override val actionId: Int = R.id.actionConfigToSourcePortFragment

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("resultKey",
                        "x-PortForwardFragment-SourcePortKey")
                // boxId goes in before the port, but order does not matter in a Bundle; only the
                // key names must match what the destination reads.
                result.putString("boxId", this.boxId)
                if (Parcelable::class.java.isAssignableFrom(PortForwardingPort::class.java)) {
                    result.putParcelable("sourcePort", this.sourcePort as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PortForwardingPort::class.java)) {
                    result.putSerializable("sourcePort", this.sourcePort as Serializable)
                } else {
                    throw UnsupportedOperationException(PortForwardingPort::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ActionConfigToSourcePortFragment

            if (boxId != other.boxId) return false
            if (sourcePort != other.sourcePort) return false

            return true
        }

        /**
         * The box id hash is shifted by the constant, multiplied by 31, and then the port hash is
         * added. For example, if boxId.hashCode() were 392633845, the first step gives 0, so the
         * result equals sourcePort.hashCode().
         */
        public override fun hashCode(): Int {
            // Fixed part of the hash for this action
            var result = (boxId.hashCode() - 392633845) * 31
            result += sourcePort.hashCode()
            return result
        }

        public override fun toString(): String {
            return "ActionConfigToSourcePortFragment(" +
                    "resultKey=x-PortForwardFragment-SourcePortKey, " +
                    "boxId=$boxId, " +
                    "sourcePort=$sourcePort)"
        }
    }

    /**
     * Uses the same PortForwardingPort type as the source-port action but a different key,
     * "targetPort", and it carries no boxId.
     */
    class ActionConfigToTargetPortFragment(
        public val targetPort: PortForwardingPort,
    ) : NavDirections {
        public override val actionId: Int = R.id.actionConfigToTargetPortFragment

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("resultKey",
                        "x-PortForwardFragment-TargetPortKey")
                // Because both port actions share one type, they always take the same branch here
                // as ActionConfigToSourcePortFragment does.
                if (Parcelable::class.java.isAssignableFrom(PortForwardingPort::class.java)) {
                    result.putParcelable("targetPort", this.targetPort as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PortForwardingPort::class.java)) {
                    result.putSerializable("targetPort", this.targetPort as Serializable)
                } else {
                    throw UnsupportedOperationException(PortForwardingPort::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ActionConfigToTargetPortFragment

            if (targetPort != other.targetPort) return false

            return true
        }

        public override fun hashCode(): Int {
            // Fixed part of the hash for this action
            return targetPort.hashCode() - 621210239
        }

        /**
         * As with the other actions, resultKey is printed from a literal that must match the one
         * written in arguments.
         */
        public override fun toString(): String {
            return "ActionConfigToTargetPortFragment(" +
                    "resultKey=x-PortForwardFragment-TargetPortKey, " +
                    "targetPort=$targetPort)"
        }
    }
}
