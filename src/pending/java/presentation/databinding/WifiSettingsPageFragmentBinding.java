/*
 * Wraps a layout whose root is itself the settings list, so there are no children to look up; bind
 * only rejects a null view and casts the root.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import fr.evlevel.lib.ui.core.view.list.OverScrollingRecyclerView;
import fr.evlevel.network.R;

public final class WifiSettingsPageFragmentBinding {
  @NonNull public final OverScrollingRecyclerView wifiCardSettings;

  public WifiSettingsPageFragmentBinding(@NonNull OverScrollingRecyclerView wifiCardSettings) {
    this.wifiCardSettings = wifiCardSettings;
  }

  @NonNull
  public static WifiSettingsPageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.wifi_settings_page_fragment, null, false));
  }

  @NonNull
  public static WifiSettingsPageFragmentBinding bind(View rootView) {
    // Casting null would succeed, so this explicit check is what stops a binding from holding a
    // null list.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any other view type.
    OverScrollingRecyclerView overscrollingrecyclerview = (OverScrollingRecyclerView) rootView;

    return new WifiSettingsPageFragmentBinding(overscrollingrecyclerview);
  }
}
