/*
 * Binds the network screen: three list-item wrappers, a nested WifiStateListItemBinding for the
 * Wi-Fi state row, and the configuration list. bind looks up the children one by one and stops at
 * the first missing one with a NullPointerException naming its ID. It casts the root to
 * FrameLayout after the first lookup, and binds the Wi-Fi state row through
 * WifiStateListItemBinding.bind before looking for the list.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.lib.ui.components.list.view.ListItemWrapper;
import fr.evlevel.lib.ui.core.view.list.OverScrollingRecyclerView;
import fr.evlevel.network.R;

public final class NetworkFragmentBinding {
  @NonNull
  public final ListItemWrapper networkDiag;

  @NonNull
  public final ListItemWrapper networkWifiMacfilter;

  @NonNull
  public final ListItemWrapper networkWifiPlanning;

  @NonNull
  public final WifiStateListItemBinding networkWifiState;

  @NonNull
  public final OverScrollingRecyclerView wifiConfigurationList;

  public NetworkFragmentBinding(@NonNull ListItemWrapper networkDiag,
      @NonNull ListItemWrapper networkWifiMacfilter,
      @NonNull ListItemWrapper networkWifiPlanning,
      @NonNull WifiStateListItemBinding networkWifiState,
      @NonNull OverScrollingRecyclerView wifiConfigurationList) {
    this.networkDiag = networkDiag;
    this.networkWifiMacfilter = networkWifiMacfilter;
    this.networkWifiPlanning = networkWifiPlanning;
    this.networkWifiState = networkWifiState;
    this.wifiConfigurationList = wifiConfigurationList;
  }

  @NonNull
  public static NetworkFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.network_fragment, null, false));
  }

  @NonNull
  public static NetworkFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // network_diag is looked up first, so it is the only child whose absence is reported before
      // the root type is checked.
      id = R.id.network_diag;
      ListItemWrapper networkDiag = ViewBindings.findChildViewById(rootView, id);
      if (networkDiag == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout
      FrameLayout root = (FrameLayout) rootView;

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
      // Kept as a plain View because it is wrapped in its own binding class rather than stored
      // directly.
      View networkWifiState = ViewBindings.findChildViewById(rootView, id);
      if (networkWifiState == null) {
        break missingId;
      }
      // This nested bind runs before wifiConfigurationList is looked up, so any failure inside
      // WifiStateListItemBinding.bind comes before a missing-list error.
      WifiStateListItemBinding binding_networkWifiState = WifiStateListItemBinding.bind(networkWifiState);

      id = R.id.wifiConfigurationList;
      OverScrollingRecyclerView wifiConfigurationList = ViewBindings.findChildViewById(rootView, id);
      if (wifiConfigurationList == null) {
        break missingId;
      }

      return new NetworkFragmentBinding(networkDiag, networkWifiMacfilter,
          networkWifiPlanning, binding_networkWifiState, wifiConfigurationList);
    }
    // id holds whichever lookup failed last, and getResourceName gives its package:type/entry form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
