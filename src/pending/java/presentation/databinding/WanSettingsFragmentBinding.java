/*
 * Checks that a view is an OverScrollingRecyclerView root for the WAN settings screen; the
 * returned binding has no fields, so confirming the root's type is its only effect.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import fr.evlevel.lib.ui.core.view.list.OverScrollingRecyclerView;
import fr.evlevel.network.R;

public final class WanSettingsFragmentBinding {
  public static WanSettingsFragmentBinding bind(@NonNull View rootView) {
    // A cast of null succeeds in Java, so without this check a null root would yield a binding
    // instead of failing.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    OverScrollingRecyclerView root = (OverScrollingRecyclerView) rootView;
    return new WanSettingsFragmentBinding();
  }

  @NonNull
  public static WanSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.wan_settings_fragment, null, false));
  }
}
