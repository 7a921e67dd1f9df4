/*
 * Binds the more-items layout, whose root is the OverScrollingRecyclerView itself. bind rejects
 * null and casts the root directly, with no child lookups.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import fr.evlevel.lib.ui.core.view.list.OverScrollingRecyclerView;
import fr.evlevel.network.R;

public final class MoreFragmentBinding {
  @NonNull
  public final OverScrollingRecyclerView moreItemList;

  public MoreFragmentBinding(@NonNull OverScrollingRecyclerView moreItemList) {
    this.moreItemList = moreItemList;
  }

  @NonNull
  public static MoreFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.more_fragment, null, false));
  }

  @NonNull
  public static MoreFragmentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    OverScrollingRecyclerView moreItemList = (OverScrollingRecyclerView) rootView;

    return new MoreFragmentBinding(moreItemList);
  }
}
