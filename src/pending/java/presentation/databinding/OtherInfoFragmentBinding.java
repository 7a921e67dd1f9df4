/*
 * Binds the equipment other-info layout, whose root view is the OverScrollingRecyclerView list
 * itself. bind only rejects null and casts the root.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import fr.evlevel.lib.ui.core.view.list.OverScrollingRecyclerView;
import fr.evlevel.network.R;

public final class OtherInfoFragmentBinding {
  @NonNull
  public final OverScrollingRecyclerView equipmentOtherInfoList;

  public OtherInfoFragmentBinding(@NonNull OverScrollingRecyclerView equipmentOtherInfoList) {
    this.equipmentOtherInfoList = equipmentOtherInfoList;
  }

  @NonNull
  public static OtherInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.other_info_fragment, null, false));
  }

  @NonNull
  public static OtherInfoFragmentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the inflated root is not an OverScrollingRecyclerView.
    OverScrollingRecyclerView equipmentOtherInfoList = (OverScrollingRecyclerView) rootView;

    return new OtherInfoFragmentBinding(equipmentOtherInfoList);
  }
}
