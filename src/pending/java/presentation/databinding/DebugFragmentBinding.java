/*
 * Binds a layout whose root view is itself the debug item list, so bind only checks and casts the
 * given view and wraps it with no child lookups.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import fr.evlevel.lib.ui.core.view.list.OverScrollingRecyclerView;
import fr.evlevel.network.R;

public final class DebugFragmentBinding {
  @NonNull
  public final OverScrollingRecyclerView debugItemList;

  public DebugFragmentBinding(@NonNull OverScrollingRecyclerView debugItemList) {
    this.debugItemList = debugItemList;
  }

  @NonNull
  public static DebugFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.debug_fragment, null, false));
  }

  @NonNull
  public static DebugFragmentBinding bind(@NonNull View rootView) {
    // Without this check a null would pass through the cast and end up in the non-null field; here
    // it fails at once with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException.
    OverScrollingRecyclerView debugItemList = (OverScrollingRecyclerView) rootView;

    return new DebugFragmentBinding(debugItemList);
  }
}
