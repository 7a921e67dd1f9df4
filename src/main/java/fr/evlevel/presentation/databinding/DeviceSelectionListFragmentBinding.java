/*
 * Binds a layout whose root is itself an OverScrollingRecyclerView. bind searches for no children:
 * it rejects a null root, casts it and stores it as deviceSelectionList.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import fr.evlevel.lib.ui.core.view.list.OverScrollingRecyclerView;
import fr.evlevel.network.R;

public final class DeviceSelectionListFragmentBinding {
  @NonNull
  public final OverScrollingRecyclerView deviceSelectionList;

  public DeviceSelectionListFragmentBinding(
      @NonNull OverScrollingRecyclerView deviceSelectionList) {
    this.deviceSelectionList = deviceSelectionList;
  }

  @NonNull
  public static DeviceSelectionListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.device_selection_list_fragment, null, false));
  }

  @NonNull
  public static DeviceSelectionListFragmentBinding bind(@NonNull View rootView) {
    // Needed because casting null does not throw, which would leave the non-null field holding
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with ClassCastException.
    OverScrollingRecyclerView deviceSelectionList = (OverScrollingRecyclerView) rootView;

    return new DeviceSelectionListFragmentBinding(deviceSelectionList);
  }
}
