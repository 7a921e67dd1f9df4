/*
 * Checks that a Wi-Fi configuration item has a FrameLayout root containing a wifiConfigurationList
 * recycler view; the returned binding has no fields, so success is its only result.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.lib.ui.core.view.list.OverScrollingRecyclerView;
import fr.evlevel.network.R;

public final class WifiConfigurationListItemBinding {
  public static WifiConfigurationListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.wifiConfigurationList;
      // Found but not stored, so the binding gives no access to the list.
      OverScrollingRecyclerView wifiConfigurationList = ViewBindings.findChildViewById(rootView, id);
      if (wifiConfigurationList == null) {
        break missingId;
      }

      FrameLayout root = (FrameLayout) rootView;
      return new WifiConfigurationListItemBinding();
    }
    // Names the list's id when it is missing, since it is the only id checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WifiConfigurationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.wifi_configuration_list_item, null, false));
  }
}
