/*
 * Binds dhcp_dns_fragment, exposing its NestedScrollView root as scrollView along with the content
 * layout and the list. bind requires the content and list children, then casts the root. Unlike
 * most of the other bindings here, it keeps the root as a field.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.network.R;

public final class DhcpDnsFragmentBinding {
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final NestedScrollView scrollView;

  public DhcpDnsFragmentBinding(@NonNull LinearLayout content, @NonNull RecyclerView list,
      @NonNull NestedScrollView scrollView) {
    this.content = content;
    this.list = list;
    this.scrollView = scrollView;
  }

  @NonNull
  public static DhcpDnsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.dhcp_dns_fragment, null, false));
  }

  @NonNull
  public static DhcpDnsFragmentBinding bind(@NonNull View rootView) {
    // Holds the id under lookup so the error path can name it; content is checked before list.
    int id;
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // No type check comes first: a root that is not a NestedScrollView throws
      // ClassCastException, but only after both child lookups have passed.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      return new DhcpDnsFragmentBinding(content, list, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
