/*
 * Binds a layout whose root is an OverScrollingRecyclerView and keeps that root as the field named
 * rootView. bind checks for null, casts the root and wraps it, with no child lookups.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import fr.evlevel.lib.ui.core.view.list.OverScrollingRecyclerView;
import fr.evlevel.network.R;

public final class DeviceSelectionListValidationFragmentBinding {
  @NonNull
  public final OverScrollingRecyclerView rootView;

  public DeviceSelectionListValidationFragmentBinding(@NonNull OverScrollingRecyclerView rootView
      ) {
    this.rootView = rootView;
  }

  @NonNull
  public static DeviceSelectionListValidationFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The layout is inflated without a parent, so the returned root is not attached anywhere.
    return bind(inflater.inflate(R.layout.device_selection_list_validation_fragment, null, false));
  }

  @NonNull
  public static DeviceSelectionListValidationFragmentBinding bind(@NonNull View rootView) {
    // Guards the field's non-null contract, since casting null would succeed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an OverScrollingRecyclerView.
    return new DeviceSelectionListValidationFragmentBinding((OverScrollingRecyclerView) rootView);
  }
}
