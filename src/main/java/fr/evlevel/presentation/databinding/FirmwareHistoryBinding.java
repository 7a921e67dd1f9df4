/*
 * Wraps a layout whose root view is itself the OverScrollingRecyclerView, so bind looks up no
 * children and only checks and casts the root.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import fr.evlevel.lib.ui.core.view.list.OverScrollingRecyclerView;
import fr.evlevel.network.R;

public final class FirmwareHistoryBinding {
  @NonNull
  public final OverScrollingRecyclerView list;

  public FirmwareHistoryBinding(@NonNull OverScrollingRecyclerView list) {
    this.list = list;
  }

  @NonNull
  public static FirmwareHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.firmware_history, null, false));
  }

  @NonNull
  public static FirmwareHistoryBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView" before the cast, while a root of another
    // type fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    OverScrollingRecyclerView view = (OverScrollingRecyclerView) rootView;

    return new FirmwareHistoryBinding(view);
  }
}
