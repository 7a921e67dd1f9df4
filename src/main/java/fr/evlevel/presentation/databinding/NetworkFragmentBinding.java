/*
 * Binds the network screen: three ListItemWrapper rows, a Wi-Fi state row included as its own
 * layout, and a recycler list of Wi-Fi configurations. bind checks ids in that order and wraps the
 * state view through WifiStateListItemBinding.bind as soon as it is found. A missing id stops the
 * chain and throws with its resource name. A fault inside the included state layout is thrown by
 * that nested binding instead.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBindings;

import fr.evlevel.lib.ui.components.list.view.ListItemWrapper;
import fr.evlevel.lib.ui.core.view.list.OverScrollingRecyclerView;
import fr.evlevel.network.R;

public final class NetworkFragmentBinding {
  public final ListItemWrapper networkDiag;

  public final ListItemWrapper networkWifiMacfilter;

  public final ListItemWrapper networkWifiPlanning;

  /**
   * Nested binding for an included layout; unlike the three wrapper rows, it is not itself a view.
   */
  public final WifiStateListItemBinding networkWifiState;

  public final OverScrollingRecyclerView wifiConfigurationList;

  public NetworkFragmentBinding(ListItemWrapper networkDiag, ListItemWrapper networkWifiMacfilter,
      ListItemWrapper networkWifiPlanning, WifiStateListItemBinding networkWifiState,
      OverScrollingRecyclerView wifiConfigurationList) {
    this.networkDiag = networkDiag;
    this.networkWifiMacfilter = networkWifiMacfilter;
    this.networkWifiPlanning = networkWifiPlanning;
    this.networkWifiState = networkWifiState;
    this.wifiConfigurationList = wifiConfigurationList;
  }

  public static NetworkFragmentBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.network_fragment, null, false));
  }

  public static NetworkFragmentBinding bind(View rootView) {
    // id always holds the view being looked up, so a break reports the missing one.
    int id;
    missingId: {
      id = R.id.network_diag;
      // The three rows are found directly as ListItemWrapper, so the layout must give these ids
      // that view type or the assignment throws ClassCastException.
      ListItemWrapper networkDiag = ViewBindings.findChildViewById(rootView, id);
      if (networkDiag == null) {
        break missingId;
      }

      id = R.id.network_wifi_macfilter;
      ListItemWrapper networkWifiMacfilter = ViewBindings.findChildViewById(rootView, id);
      if (networkWifiMacfilter == null) {
        break missingId;
      }

      id = R.id.network_wifi_planning;
      ListItemWrapper networkWifiPlanning = ViewBindings.findChildViewById(rootView, id);
      if (networkWifiPlanning == null) {
        break missingId;
      }

      id = R.id.network_wifi_state;
      View networkWifiState = ViewBindings.findChildViewById(rootView, id);
      if (networkWifiState == null) {
        break missingId;
      }
      // Resolved only after the three rows, so a missing row is reported before any fault inside
      // the Wi-Fi state layout.
      WifiStateListItemBinding binding_networkWifiState = WifiStateListItemBinding.bind(networkWifiState);

      id = R.id.wifiConfigurationList;
      OverScrollingRecyclerView wifiConfigurationList = ViewBindings.findChildViewById(rootView, id);
      if (wifiConfigurationList == null) {
        break missingId;
      }

      // Argument order mirrors both the lookup order and the field order.
      return new NetworkFragmentBinding(networkDiag, networkWifiMacfilter, networkWifiPlanning,
          binding_networkWifiState, wifiConfigurationList);
    }
    // For example, with every row present but wifiConfigurationList absent, id was last set to
    // R.id.wifiConfigurationList and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
