/*
 * Binds the station-diagnostic device list fragment, exposing the list and the empty-state text.
 * bind first requires a FrameLayout root, then finds the list and the text in that order. When one
 * is absent, it throws with the missing id's resource name. inflate builds the tree unattached.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import fr.evlevel.lib.ui.core.view.list.OverScrollingRecyclerView;
import fr.evlevel.network.R;

public final class StationDiagnosticDeviceListFragmentBinding {
  public final OverScrollingRecyclerView deviceList;

  public final TextView empty;

  /**
   * Parameters take the empty text before the list, the reverse of the field order, so callers
   * must pass them in that order.
   */
  public StationDiagnosticDeviceListFragmentBinding(TextView empty,
      OverScrollingRecyclerView deviceList) {
    this.deviceList = deviceList;
    this.empty = empty;
  }

  public static StationDiagnosticDeviceListFragmentBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.station_diagnostic_device_list_fragment, null, false));
  }

  public static StationDiagnosticDeviceListFragmentBinding bind(View rootView) {
    FrameLayout root = (FrameLayout) rootView;
    int id;
    // If both children are missing, the list is the one reported, since it is looked up first.
    missingId: {
      id = R.id.deviceList;
      OverScrollingRecyclerView deviceList = ViewBindings.findChildViewById(rootView, id);
      if (deviceList == null) {
        break missingId;
      }

      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      return new StationDiagnosticDeviceListFragmentBinding(empty, deviceList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
