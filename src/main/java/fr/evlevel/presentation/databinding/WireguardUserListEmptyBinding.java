/*
 * Wraps the WireGuard user list's empty-state layout, a LinearLayout with no bound children.
 * WireguardUsersListBinding can therefore expose it as a typed view.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import fr.evlevel.network.R;

/** A view binding for {@link R.layout} */
public final class WireguardUserListEmptyBinding {
  @NonNull
  public final LinearLayout rootView;

  public WireguardUserListEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WireguardUserListEmptyBinding bind(@NonNull View rootView) {
    // No child lookup runs here, so nothing else would reject a null root. This check gives that
    // case an explicit NullPointerException named after the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new WireguardUserListEmptyBinding((LinearLayout) rootView);
  }

  @NonNull
  public static WireguardUserListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.wireguard_user_list_empty, null, false));
  }
}
