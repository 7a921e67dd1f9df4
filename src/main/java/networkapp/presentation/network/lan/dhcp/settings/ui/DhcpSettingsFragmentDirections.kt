/*
 * Defines one NavDirections class for each navigation action leaving the DHCP settings screen, and
 * a factory function for each. Every class pairs an R.id action with an arguments getter that
 * builds a Bundle. The Bundle starts with a fixed "resultKey" string that is unique to the action,
 * then adds boxId and any typed payload. Typed payloads are stored as Parcelable or Serializable
 * according to which interface their declared class implements, checked at runtime. equals,
 * hashCode and toString compare and print the constructor values, so two directions built from
 * equal arguments are equal.
 */
package networkapp.presentation.network.lan.dhcp.settings.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import fr.evlevel.network.R
import java.io.Serializable
import networkapp.presentation.network.lan.dhcp.common.model.DhcpState
import networkapp.presentation.network.lan.dhcp.common.model.IpRange
import networkapp.presentation.network.lan.dhcp.staticlease.model.StaticLeaseEdit
import networkapp.presentation.network.lan.common.staticlease.model.StaticLease

/**
 * Callers normally go through the factory functions at the bottom, which return the NavDirections
 * interface rather than the concrete classes.
 */
object DhcpSettingsFragmentDirections {
  /**
   * Carries the static lease to edit together with an IpRange. Its resultKey value is the
   * staticLeaseEditResultKey string.
   */
  class ActionDhcpSettingsToDhcpStaticLease(
    val boxId: String,
    val staticLease: StaticLeaseEdit,
    val ipRange: IpRange
  ) : NavDirections {
    override val actionId: Int = R.id.action_dhcpSettings_to_dhcpStaticLease

    override val arguments: Bundle
      get() {
        // The getter runs on every access, so each read returns a new Bundle and changes to one
        // copy do not affect later reads.
        val result = bundleOf("resultKey" to "x-DhcpSettingsFragment-staticLeaseEditResultKey")
        result.putString("boxId", this.boxId)
        // The test uses the declared class StaticLeaseEdit, not the runtime object. Parcelable is
        // chosen when both interfaces are implemented. If neither is implemented, the exception is
        // thrown when arguments is read, not when the direction is constructed.
        if (Parcelable::class.java.isAssignableFrom(StaticLeaseEdit::class.java)) {
          result.putParcelable("staticLease", this.staticLease as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(StaticLeaseEdit::class.java)) {
          result.putSerializable("staticLease", this.staticLease as Serializable)
        } else {
          throw UnsupportedOperationException(StaticLeaseEdit::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(IpRange::class.java)) {
          result.putParcelable("ipRange", this.ipRange as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(IpRange::class.java)) {
          result.putSerializable("ipRange", this.ipRange as Serializable)
        } else {
          throw UnsupportedOperationException(IpRange::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Exact class equality means an instance of a subclass never equals an instance of this
      // class, which keeps equals symmetric.
      if (other == null || this::class.java != other::class.java) return false
      other as ActionDhcpSettingsToDhcpStaticLease
      if (this.boxId != other.boxId) return false
      if (this.staticLease != other.staticLease) return false
      if (this.ipRange != other.ipRange) return false
      return true
    }

    override fun hashCode(): Int {
      // The hash starts from a fixed seed plus the boxId hash and then folds in each further field
      // as 31 * result + hash. With two payload fields this gives ((seed + h(boxId)) * 31 +
      // h(staticLease)) * 31 + h(ipRange), and Int overflow wraps silently.
      var result = -1128293440 + boxId.hashCode()
      result = 31 * result + staticLease.hashCode()
      result = 31 * result + ipRange.hashCode()
      return result
    }

    /**
     * The output includes the fixed resultKey even though it is not a property, so log lines show
     * which result channel the action uses.
     */
    override fun toString(): String = "ActionDhcpSettingsToDhcpStaticLease(resultKey=x-DhcpSettingsFragment-staticLeaseEditResultKey, boxId=${boxId}, staticLease=${staticLease}, ipRange=${ipRange})"
  }

  /**
   * Takes no arguments, so its Bundle holds only the resultKey.
   */
  class ActionDhcpSettingsToStaticLeaseInputTypePicker : NavDirections {
    override val actionId: Int = R.id.action_dhcpSettings_to_staticLeaseInputTypePicker

    override val arguments: Bundle
      get() {
        val result = bundleOf("resultKey" to "x-DhcpSettingsFragment-staticLeaseInputTypeResultKey")
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class.java != other::class.java) return false
      // With no state to compare, any two instances are equal, and this matches the constant
      // hashCode below.
      return true
    }

    override fun hashCode(): Int {
      return 368281110
    }

    override fun toString(): String = "ActionDhcpSettingsToStaticLeaseInputTypePicker(resultKey=x-DhcpSettingsFragment-staticLeaseInputTypeResultKey)"
  }

  /**
   * Passes only boxId to the device selection destination.
   */
  class ActionDhcpSettingsToStaticLeaseDeviceSelection(
    val boxId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_dhcpSettings_to_staticLeaseDeviceSelection

    override val arguments: Bundle
      get() {
        val result = bundleOf("resultKey" to "x-DhcpSettingsFragment-deviceSelectionResultKey")
        result.putString("boxId", this.boxId)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class.java != other::class.java) return false
      other as ActionDhcpSettingsToStaticLeaseDeviceSelection
      if (this.boxId != other.boxId) return false
      return true
    }

    override fun hashCode(): Int {
      // A single field gives boxId's hash offset by a constant, with wraparound on overflow.
      var result = boxId.hashCode() - 366131488
      return result
    }

    override fun toString(): String = "ActionDhcpSettingsToStaticLeaseDeviceSelection(resultKey=x-DhcpSettingsFragment-deviceSelectionResultKey, boxId=${boxId})"
  }

  /**
   * Carries a StaticLease rather than a StaticLeaseEdit, stored under the same "staticLease" key
   * that the edit action uses.
   */
  class ActionDhcpSettingsToStaticLeaseActionPicker(
    val boxId: String,
    val staticLease: StaticLease
  ) : NavDirections {
    override val actionId: Int = R.id.action_dhcpSettings_to_staticLeaseActionPicker

    override val arguments: Bundle
      get() {
        val result = bundleOf("resultKey" to "x-DhcpSettingsFragment-actionPickerResultKey")
        result.putString("boxId", this.boxId)
        // The same runtime interface check as above applies to StaticLease. It fails only when
        // arguments is read, if StaticLease implements neither interface.
        if (Parcelable::class.java.isAssignableFrom(StaticLease::class.java)) {
          result.putParcelable("staticLease", this.staticLease as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(StaticLease::class.java)) {
          result.putSerializable("staticLease", this.staticLease as Serializable)
        } else {
          throw UnsupportedOperationException(StaticLease::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class.java != other::class.java) return false
      other as ActionDhcpSettingsToStaticLeaseActionPicker
      if (this.boxId != other.boxId) return false
      if (this.staticLease != other.staticLease) return false
      return true
    }

    override fun hashCode(): Int {
      var result = 1618439446 + boxId.hashCode()
      result = 31 * result + staticLease.hashCode()
      return result
    }

    override fun toString(): String = "ActionDhcpSettingsToStaticLeaseActionPicker(resultKey=x-DhcpSettingsFragment-actionPickerResultKey, boxId=${boxId}, staticLease=${staticLease})"
  }

  /**
   * Passes the current DhcpState to the enable destination.
   */
  class ActionDhcpSettingsToDhcpEnable(
    val boxId: String,
    val dhcpState: DhcpState
  ) : NavDirections {
    override val actionId: Int = R.id.action_dhcpSettings_to_dhcpEnable

    override val arguments: Bundle
      get() {
        val result = bundleOf("resultKey" to "x-DhcpSettingsFragment-dhcpEnableResultKey")
        result.putString("boxId", this.boxId)
        // DhcpState is written as Parcelable or Serializable by the same rule, so an enum is
        // stored through the Serializable branch.
        if (Parcelable::class.java.isAssignableFrom(DhcpState::class.java)) {
          result.putParcelable("dhcpState", this.dhcpState as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DhcpState::class.java)) {
          result.putSerializable("dhcpState", this.dhcpState as Serializable)
        } else {
          throw UnsupportedOperationException(DhcpState::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class.java != other::class.java) return false
      other as ActionDhcpSettingsToDhcpEnable
      if (this.boxId != other.boxId) return false
      if (this.dhcpState != other.dhcpState) return false
      return true
    }

    override fun hashCode(): Int {
      var result = -369077114 + boxId.hashCode()
      result = 31 * result + dhcpState.hashCode()
      return result
    }

    override fun toString(): String = "ActionDhcpSettingsToDhcpEnable(resultKey=x-DhcpSettingsFragment-dhcpEnableResultKey, boxId=${boxId}, dhcpState=${dhcpState})"
  }

  /**
   * Sends only the IpRange, without a static lease, under the same "ipRange" key the static lease
   * action uses.
   */
  class ActionDhcpSettingsToDhcpIpRange(
    val boxId: String,
    val ipRange: IpRange
  ) : NavDirections {
    override val actionId: Int = R.id.action_dhcpSettings_to_dhcpIpRange

    override val arguments: Bundle
      get() {
        val result = bundleOf("resultKey" to "x-DhcpSettingsFragment-ipRangeResultKey")
        result.putString("boxId", this.boxId)
        if (Parcelable::class.java.isAssignableFrom(IpRange::class.java)) {
          result.putParcelable("ipRange", this.ipRange as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(IpRange::class.java)) {
          result.putSerializable("ipRange", this.ipRange as Serializable)
        } else {
          throw UnsupportedOperationException(IpRange::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class.java != other::class.java) return false
      other as ActionDhcpSettingsToDhcpIpRange
      if (this.boxId != other.boxId) return false
      if (this.ipRange != other.ipRange) return false
      return true
    }

    override fun hashCode(): Int {
      var result = 1270201184 + boxId.hashCode()
      result = 31 * result + ipRange.hashCode()
      return result
    }

    override fun toString(): String = "ActionDhcpSettingsToDhcpIpRange(resultKey=x-DhcpSettingsFragment-ipRangeResultKey, boxId=${boxId}, ipRange=${ipRange})"
  }

  /**
   * The DNS server list is typed Array<out String>, so arrays declared with a String subtype are
   * accepted as well.
   */
  class ActionDhcpSettingsToDhcpDns(
    val boxId: String,
    val dnsServers: Array<out String>
  ) : NavDirections {
    override val actionId: Int = R.id.action_dhcpSettings_to_dhcpDns

    override val arguments: Bundle
      get() {
        val result = bundleOf("resultKey" to "x-DhcpSettingsFragment-dnsServersResultKey")
        result.putString("boxId", this.boxId)
        // The array goes into the Bundle under "dnsServers" with no Parcelable or Serializable
        // check, because putStringArray takes the array directly.
        result.putStringArray("dnsServers", this.dnsServers)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class.java != other::class.java) return false
      other as ActionDhcpSettingsToDhcpDns
      if (this.boxId != other.boxId) return false
      // contentEquals compares the elements in order. Plain == on arrays would compare references,
      // so equal lists held in different arrays would not match.
      if (!this.dnsServers.contentEquals(other.dnsServers)) return false
      return true
    }

    override fun hashCode(): Int {
      var result = 552485913 + boxId.hashCode()
      // contentHashCode keeps the hash consistent with the element-wise equals above.
      result = 31 * result + dnsServers.contentHashCode()
      return result
    }

    /**
     * contentToString prints the elements, since an array's own toString shows only its type and
     * identity hash.
     */
    override fun toString(): String = "ActionDhcpSettingsToDhcpDns(resultKey=x-DhcpSettingsFragment-dnsServersResultKey, boxId=${boxId}, dnsServers=${dnsServers.contentToString()})"
  }

  /**
   * Each factory function only forwards its parameters to the matching constructor. The parameter
   * order must match the constructor for the arguments to land under the right keys.
   */
  fun actionDhcpSettingsToDhcpStaticLease(boxId: String, staticLease: StaticLeaseEdit, ipRange: IpRange): NavDirections =
      ActionDhcpSettingsToDhcpStaticLease(boxId, staticLease, ipRange)

  fun actionDhcpSettingsToStaticLeaseInputTypePicker(): NavDirections = ActionDhcpSettingsToStaticLeaseInputTypePicker()

  fun actionDhcpSettingsToStaticLeaseDeviceSelection(boxId: String): NavDirections =
      ActionDhcpSettingsToStaticLeaseDeviceSelection(boxId)

  fun actionDhcpSettingsToStaticLeaseActionPicker(boxId: String, staticLease: StaticLease): NavDirections =
      ActionDhcpSettingsToStaticLeaseActionPicker(boxId, staticLease)

  fun actionDhcpSettingsToDhcpEnable(boxId: String, dhcpState: DhcpState): NavDirections =
      ActionDhcpSettingsToDhcpEnable(boxId, dhcpState)

  fun actionDhcpSettingsToDhcpIpRange(boxId: String, ipRange: IpRange): NavDirections =
      ActionDhcpSettingsToDhcpIpRange(boxId, ipRange)

  fun actionDhcpSettingsToDhcpDns(boxId: String, dnsServers: Array<out String>): NavDirections =
      ActionDhcpSettingsToDhcpDns(boxId, dnsServers)
}
