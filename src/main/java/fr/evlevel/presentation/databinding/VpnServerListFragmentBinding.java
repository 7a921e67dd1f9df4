/*
 * Binds the VPN server list screen: a help button, four protocol cards, and the WireGuard controls
 * (details group, devices and files buttons, info and status texts, switch). inflate builds the
 * layout unattached and hands it to bind. bind first requires a NestedScrollView root, then looks
 * up thirteen views in a fixed order and stops at the first absent one. Eleven of these become
 * fields; wire_guard_info_layout and wire_guard_switch_title are only checked for presence.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;

import fr.evlevel.network.R;

public final class VpnServerListFragmentBinding {
  /**
   * helpButton is declared as a plain Button, so only Button members are available on it without a
   * cast.
   */
  public final Button helpButton;

  public final MaterialCardView ipsec;

  public final MaterialCardView openvpnBridge;

  public final MaterialCardView openvpnRouted;

  public final MaterialCardView pptp;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references. Toggling this one
   * shows or hides all the WireGuard details together.
   */
  public final Group wireGuardDetailsGroup;

  public final MaterialButton wireGuardDevicesButton;

  public final MaterialButton wireGuardFilesButton;

  public final TextView wireGuardInfo;

  public final TextView wireGuardStatus;

  public final MaterialSwitch wireGuardSwitch;

  /**
   * The constructor stores the views as given, with no checks of its own. bind is the path that
   * guarantees none of them is null.
   */
  public VpnServerListFragmentBinding(Button helpButton, MaterialCardView ipsec,
      MaterialCardView openvpnBridge, MaterialCardView openvpnRouted,
      MaterialCardView pptp, Group wireGuardDetailsGroup,
      MaterialButton wireGuardDevicesButton, MaterialButton wireGuardFilesButton,
      TextView wireGuardInfo, TextView wireGuardStatus,
      MaterialSwitch wireGuardSwitch) {
    this.helpButton = helpButton;
    this.ipsec = ipsec;
    this.openvpnBridge = openvpnBridge;
    this.openvpnRouted = openvpnRouted;
    this.pptp = pptp;
    this.wireGuardDetailsGroup = wireGuardDetailsGroup;
    this.wireGuardDevicesButton = wireGuardDevicesButton;
    this.wireGuardFilesButton = wireGuardFilesButton;
    this.wireGuardInfo = wireGuardInfo;
    this.wireGuardStatus = wireGuardStatus;
    this.wireGuardSwitch = wireGuardSwitch;
  }

  public static VpnServerListFragmentBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.vpn_server_list_fragment, null, false));
  }

  public static VpnServerListFragmentBinding bind(View rootView) {
    // Look up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Here the root type is checked before any lookup. A wrong root therefore throws
      // ClassCastException even when child views are also missing.
      NestedScrollView root = (NestedScrollView) rootView;

      id = R.id.help_button;
      Button helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.ipsec;
      MaterialCardView ipsec = ViewBindings.findChildViewById(rootView, id);
      if (ipsec == null) {
        break missingId;
      }

      id = R.id.openvpnBridge;
      MaterialCardView openvpnBridge = ViewBindings.findChildViewById(rootView, id);
      if (openvpnBridge == null) {
        break missingId;
      }

      id = R.id.openvpnRouted;
      MaterialCardView openvpnRouted = ViewBindings.findChildViewById(rootView, id);
      if (openvpnRouted == null) {
        break missingId;
      }

      id = R.id.pptp;
      MaterialCardView pptp = ViewBindings.findChildViewById(rootView, id);
      if (pptp == null) {
        break missingId;
      }

      id = R.id.wire_guard_details_group;
      Group wireGuardDetailsGroup = ViewBindings.findChildViewById(rootView, id);
      if (wireGuardDetailsGroup == null) {
        break missingId;
      }

      id = R.id.wire_guard_devices_button;
      MaterialButton wireGuardDevicesButton = ViewBindings.findChildViewById(rootView, id);
      if (wireGuardDevicesButton == null) {
        break missingId;
      }

      id = R.id.wire_guard_files_button;
      MaterialButton wireGuardFilesButton = ViewBindings.findChildViewById(rootView, id);
      if (wireGuardFilesButton == null) {
        break missingId;
      }

      id = R.id.wire_guard_info;
      TextView wireGuardInfo = ViewBindings.findChildViewById(rootView, id);
      if (wireGuardInfo == null) {
        break missingId;
      }

      // wire_guard_info_layout is looked up only to make sure it exists; it is not passed to the
      // constructor.
      id = R.id.wire_guard_info_layout;
      LinearLayout wireGuardInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (wireGuardInfoLayout == null) {
        break missingId;
      }

      id = R.id.wire_guard_status;
      TextView wireGuardStatus = ViewBindings.findChildViewById(rootView, id);
      if (wireGuardStatus == null) {
        break missingId;
      }

      id = R.id.wire_guard_switch;
      MaterialSwitch wireGuardSwitch = ViewBindings.findChildViewById(rootView, id);
      if (wireGuardSwitch == null) {
        break missingId;
      }

      // wire_guard_switch_title is likewise required but not kept; it is the last lookup, so
      // reaching it means all eleven stored views were found.
      id = R.id.wire_guard_switch_title;
      TextView wireGuardSwitchTitle = ViewBindings.findChildViewById(rootView, id);
      if (wireGuardSwitchTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several share a type (four
      // MaterialCardView, two MaterialButton, two TextView), so a swap would still compile but
      // would bind the wrong view.
      return new VpnServerListFragmentBinding(helpButton, ipsec,
          openvpnBridge, openvpnRouted, pptp, wireGuardDetailsGroup, wireGuardDevicesButton,
          wireGuardFilesButton, wireGuardInfo, wireGuardStatus, wireGuardSwitch);
    }
    // id holds the last ID assigned before the break. For example, if the first four lookups
    // succeeded and pptp did not, the message names pptp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
