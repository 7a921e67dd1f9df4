/*
 * Wraps a layout whose root is itself the guest access list, an OverScrollingRecyclerView, so bind
 * does no child lookups and just casts the root into the one field.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import fr.evlevel.lib.ui.core.view.list.OverScrollingRecyclerView;
import fr.evlevel.network.R;

public final class WifiGuestAccessListFragmentBinding {
  @NonNull
  public final OverScrollingRecyclerView wifiGuestAccessList;

  public WifiGuestAccessListFragmentBinding(@NonNull OverScrollingRecyclerView wifiGuestAccessList) {
    this.wifiGuestAccessList = wifiGuestAccessList;
  }

  public static WifiGuestAccessListFragmentBinding bind(@NonNull View rootView) {
    // Needed because a cast of null succeeds; without this check a null root would be stored in a
    // field marked NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    OverScrollingRecyclerView wifiGuestAccessList = (OverScrollingRecyclerView) rootView;

    return new WifiGuestAccessListFragmentBinding(wifiGuestAccessList);
  }

  @NonNull
  public static WifiGuestAccessListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.wifi_guest_access_list_fragment, null, false));
  }
}
