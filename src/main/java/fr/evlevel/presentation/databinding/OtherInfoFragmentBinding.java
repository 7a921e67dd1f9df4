/*
 * Binds the other-info layout, whose root view is itself the list. For that reason bind does no
 * child lookups and only checks and casts the root.
 */
package fr.evlevel.presentation.databinding;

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
    // This explicit check runs even though the parameter is marked @NonNull, an annotation that is
    // not enforced at runtime. A null root gives a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the root is any other view type.
    OverScrollingRecyclerView equipmentOtherInfoList = (OverScrollingRecyclerView) rootView;

    return new OtherInfoFragmentBinding(equipmentOtherInfoList);
  }
}
