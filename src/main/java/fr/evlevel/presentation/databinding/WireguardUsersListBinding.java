/*
 * Binds the WireGuard users list screen: a RecyclerView plus an empty-state view wrapped in
 * WireguardUserListEmptyBinding. bind finds the empty view and the list in that order, wraps the
 * first through the nested bind and requires a ScrollingViewParentLayout root. The first missing
 * id triggers a NullPointerException naming it. inflate supplies an unattached layout.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.lib.ui.core.view.scroll.ScrollingViewParentLayout;
import fr.evlevel.network.R;

/** A view binding for {@link R.layout} */
public final class WireguardUsersListBinding {
  @NonNull
  public final WireguardUserListEmptyBinding emptyView;

  @NonNull
  public final RecyclerView list;

  public WireguardUsersListBinding(
      @NonNull WireguardUserListEmptyBinding emptyView, @NonNull RecyclerView list) {
    this.emptyView = emptyView;
    this.list = list;
  }

  @NonNull
  public static WireguardUsersListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emptyView;
      // Looked up as a plain View, since typing it is left to the nested binding.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Here emptyView is known to be non-null, so the nested bind can fail only through its
      // LinearLayout cast.
      WireguardUserListEmptyBinding binding_emptyView = WireguardUserListEmptyBinding.bind(emptyView);

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The root cast runs after both children are resolved, so a missing list is reported before
      // a wrong root type.
      ScrollingViewParentLayout root = (ScrollingViewParentLayout) rootView;
      return new WireguardUsersListBinding(binding_emptyView,
          list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WireguardUsersListBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.wireguard_users_list, null, false));
  }
}
