/*
 * Binds one DNS server row: a header TextView, a FocusEditText for the address and the
 * TextInputLayout around it. bind finds all three by id in that order under a LinearLayout root.
 * It returns a binding holding all three, or throws at the first id that is absent.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import fr.evlevel.lib.ui.base.text.FocusEditText;
import fr.evlevel.network.R;

public final class DhcpDnsServerListItemBinding {
  @NonNull
  public final TextView header;

  /**
   * The editable address field; its text is read and written through this view.
   */
  @NonNull
  public final FocusEditText ipField;

  /**
   * The Material text input container, the view that shows hint and error state for ipField.
   */
  @NonNull
  public final TextInputLayout ipFieldLayout;

  public DhcpDnsServerListItemBinding(@NonNull TextView header, @NonNull FocusEditText ipField,
      @NonNull TextInputLayout ipFieldLayout) {
    this.header = header;
    this.ipField = ipField;
    this.ipFieldLayout = ipFieldLayout;
  }

  @NonNull
  public static DhcpDnsServerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.dhcp_dns_server_list_item, null, false));
  }

  @NonNull
  public static DhcpDnsServerListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go header, field, then layout, so if the field and its layout are both missing the
    // error names the field.
    missingId: {
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ip_field;
      FocusEditText ipField = ViewBindings.findChildViewById(rootView, id);
      if (ipField == null) {
        break missingId;
      }

      id = R.id.ip_field_layout;
      TextInputLayout ipFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (ipFieldLayout == null) {
        break missingId;
      }

      // The layout root is expected to be a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;
      return new DhcpDnsServerListItemBinding(header, ipField,
          ipFieldLayout);
    }
    // Builds the exception message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
