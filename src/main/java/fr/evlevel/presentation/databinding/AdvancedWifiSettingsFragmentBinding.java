/*
 * Wraps a layout whose root is itself an OverScrollingRecyclerView, so binding needs no child
 * lookups and exposes only that root.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import fr.evlevel.lib.ui.core.view.list.OverScrollingRecyclerView;
import fr.evlevel.network.R;

public final class AdvancedWifiSettingsFragmentBinding {
    public final OverScrollingRecyclerView rootView;

    public AdvancedWifiSettingsFragmentBinding(OverScrollingRecyclerView rootView) {
        this.rootView = rootView;
    }

  @NonNull
  public OverScrollingRecyclerView getRoot() {
    return rootView;
  }

    /**
     * A null view throws NullPointerException with the message "rootView"; a non-null view of
     * another class throws ClassCastException at the cast.
     */
    public static AdvancedWifiSettingsFragmentBinding bind(View view) {
        if (view != null) {
            return new AdvancedWifiSettingsFragmentBinding((OverScrollingRecyclerView) view);
        }
        throw new NullPointerException("rootView");
    }

    public static AdvancedWifiSettingsFragmentBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.advanced_wifi_settings_fragment, null, false));
    }
}
