/*
 * Binds dhcp_dns_server_list_item, a row made of a header text and an IP input field. bind looks
 * up header, then ip_field, and requires a LinearLayout root. The first missing id becomes a
 * NullPointerException naming its resource.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import fr.evlevel.network.R;

public final class DhcpDnsServerListItemBinding {
  @NonNull
  public final TextView header;

  /**
   * The TextInputLayout wrapper, not the inner edit text; callers reach the typed text through it.
   */
  @NonNull
  public final TextInputLayout ipField;

  public DhcpDnsServerListItemBinding(@NonNull TextView header,
      @NonNull TextInputLayout ipField) {
    this.header = header;
    this.ipField = ipField;
  }

  @NonNull
  public static DhcpDnsServerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.dhcp_dns_server_list_item, null, false));
  }

  @NonNull
  public static DhcpDnsServerListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The layout id is ip_field while the field is ipField, and a failure message uses the
      // layout's name.
      id = R.id.ip_field;
      TextInputLayout ipField = ViewBindings.findChildViewById(rootView, id);
      if (ipField == null) {
        break missingId;
      }

      // Fails fast if the root is not the expected layout type
      LinearLayout root = (LinearLayout) rootView;

      return new DhcpDnsServerListItemBinding(header, ipField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
