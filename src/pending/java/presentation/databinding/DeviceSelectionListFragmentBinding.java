/*
 * Binds device_selection_list_fragment, whose whole layout is a single OverScrollingRecyclerView
 * that becomes the binding's only field.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import fr.evlevel.lib.ui.core.view.list.OverScrollingRecyclerView;
import fr.evlevel.network.R;

public final class DeviceSelectionListFragmentBinding {
  @NonNull
  public final OverScrollingRecyclerView deviceSelectionList;

  public DeviceSelectionListFragmentBinding(@NonNull OverScrollingRecyclerView deviceSelectionList) {
    this.deviceSelectionList = deviceSelectionList;
  }

  @NonNull
  public static DeviceSelectionListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.device_selection_list_fragment, null, false));
  }

  @NonNull
  public static DeviceSelectionListFragmentBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException with the message rootView before the cast is
    // tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with ClassCastException rather than with the
    // missing-view error used by the other bindings.
    OverScrollingRecyclerView deviceSelectionList = (OverScrollingRecyclerView) rootView;

    return new DeviceSelectionListFragmentBinding(deviceSelectionList);
  }
}
