/*
 * Binds the DHCP DNS screen, exposing only its RecyclerView. bind requires a LinearLayout with the
 * id content and the list under the root. It then checks that the root is an
 * ImeHandlingNestedScrollView. Failure at any lookup throws, naming the first missing id.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.lib.ui.core.view.scroll.ImeHandlingNestedScrollView;
import fr.evlevel.network.R;

public final class DhcpDnsFragmentBinding {
  @NonNull
  public final RecyclerView list;

  public DhcpDnsFragmentBinding(@NonNull RecyclerView list) {
    this.list = list;
  }

  @NonNull
  public static DhcpDnsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.dhcp_dns_fragment, null, false));
  }

  @NonNull
  public static DhcpDnsFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // content must be present and be a LinearLayout, but no field keeps it; a view with this id
      // of another type throws ClassCastException.
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The list is found by searching under the root, so it may sit inside content rather than
      // directly under the root.
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The layout root is expected to be an ImeHandlingNestedScrollView.
      ImeHandlingNestedScrollView root = (ImeHandlingNestedScrollView) rootView;
      return new DhcpDnsFragmentBinding(list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the first missing id, content before list.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
