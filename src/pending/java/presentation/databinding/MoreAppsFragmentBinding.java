/*
 * Binds the more-apps layout, whose root is the OverScrollingRecyclerView list itself. bind checks
 * the root for null and casts it, so no ID lookup is involved.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import fr.evlevel.lib.ui.core.view.list.OverScrollingRecyclerView;
import fr.evlevel.network.R;

public final class MoreAppsFragmentBinding {
  @NonNull
  public final OverScrollingRecyclerView moreAppsList;

  public MoreAppsFragmentBinding(@NonNull OverScrollingRecyclerView moreAppsList) {
    this.moreAppsList = moreAppsList;
  }

  @NonNull
  public static MoreAppsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.more_apps_fragment, null, false));
  }

  @NonNull
  public static MoreAppsFragmentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException unless the inflated root is an OverScrollingRecyclerView.
    OverScrollingRecyclerView moreAppsList = (OverScrollingRecyclerView) rootView;

    return new MoreAppsFragmentBinding(moreAppsList);
  }
}
