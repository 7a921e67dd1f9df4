/*
 * Binds wifi_settings_page_fragment, whose root is itself the only bound view, so bind does no
 * child lookups and just casts the root to OverScrollingRecyclerView.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import fr.evlevel.lib.ui.core.view.list.OverScrollingRecyclerView;
import fr.evlevel.network.R;

public final class WifiSettingsPageFragmentBinding {
  @NonNull
  public final OverScrollingRecyclerView wifiCardSettings;

  public WifiSettingsPageFragmentBinding(@NonNull OverScrollingRecyclerView wifiCardSettings) {
    this.wifiCardSettings = wifiCardSettings;
  }

  @NonNull
  public static WifiSettingsPageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.wifi_settings_page_fragment, null, false));
  }

  @NonNull
  public static WifiSettingsPageFragmentBinding bind(@NonNull View rootView) {
    // Checked explicitly because @NonNull is not enforced at runtime. Casting null never fails, so
    // without this check a null root would pass the cast and end up stored in the field.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    OverScrollingRecyclerView wifiCardSettings = (OverScrollingRecyclerView) rootView;

    return new WifiSettingsPageFragmentBinding(wifiCardSettings);
  }
}
