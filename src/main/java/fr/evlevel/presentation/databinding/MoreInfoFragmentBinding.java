/*
 * Binds a layout whose root is the OverScrollingRecyclerView itself; bind only rejects null and
 * casts, with no child lookups.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;

import fr.evlevel.lib.ui.core.view.list.OverScrollingRecyclerView;
import fr.evlevel.network.R;

public final class MoreInfoFragmentBinding {
  public final OverScrollingRecyclerView list;

  public MoreInfoFragmentBinding(OverScrollingRecyclerView list) {
    this.list = list;
  }

  public static MoreInfoFragmentBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.more_info_fragment, null, false));
  }

  public static MoreInfoFragmentBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the inflated root is any other view type, for example a
    // container wrapping the list.
    OverScrollingRecyclerView castedRootView = (OverScrollingRecyclerView) rootView;

    return new MoreInfoFragmentBinding(castedRootView);
  }
}
