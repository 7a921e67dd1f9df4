/*
 * Checks that the wifi_configuration_list_item layout has a FrameLayout root containing the
 * configuration list, then returns a binding with no fields. inflate builds the layout without a
 * parent and passes it straight to bind.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.lib.ui.core.view.list.OverScrollingRecyclerView;
import fr.evlevel.network.R;

public final class WifiConfigurationListItemBinding {
  @NonNull
  public static WifiConfigurationListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view if it is missing.
    int id;
    missingId: {
      id = R.id.wifiConfigurationList;
      // Only the list's presence is enforced. The list is not kept, so callers must look it up
      // again to use it, and if it is absent the exception names this id.
      OverScrollingRecyclerView wifiConfigurationList = ViewBindings.findChildViewById(rootView, id);
      if (wifiConfigurationList == null) {
        break missingId;
      }

      FrameLayout root = (FrameLayout) rootView;

      return new WifiConfigurationListItemBinding();
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WifiConfigurationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.wifi_configuration_list_item, null, false));
  }
}
