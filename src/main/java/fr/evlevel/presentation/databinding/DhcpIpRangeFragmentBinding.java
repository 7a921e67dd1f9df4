/*
 * Binds the DHCP IP range screen, exposing the start and end TextInputLayouts. inflate creates the
 * layout detached and passes its root to bind. bind finds the end field first, then the start
 * field, and requires an ImeHandlingNestedScrollView root. It throws naming the first id it cannot
 * find.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import fr.evlevel.lib.ui.core.view.scroll.ImeHandlingNestedScrollView;
import fr.evlevel.network.R;

public final class DhcpIpRangeFragmentBinding {
  /**
   * Holds the Material input layout rather than the text field, so the typed text is reached
   * through its getEditText().
   */
  @NonNull
  public final TextInputLayout ipRangeEndField;

  @NonNull
  public final TextInputLayout ipRangeStartField;

  /**
   * End comes before start in the parameter list, matching the lookup order in bind.
   */
  public DhcpIpRangeFragmentBinding(@NonNull TextInputLayout ipRangeEndField,
      @NonNull TextInputLayout ipRangeStartField) {
    this.ipRangeEndField = ipRangeEndField;
    this.ipRangeStartField = ipRangeStartField;
  }

  @NonNull
  public static DhcpIpRangeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.dhcp_ip_range_fragment, null, false));
  }

  @NonNull
  public static DhcpIpRangeFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The end field is checked first, so if both fields are missing the error names the end
      // field.
      id = R.id.ip_range_end_field;
      TextInputLayout ipRangeEndField = ViewBindings.findChildViewById(rootView, id);
      if (ipRangeEndField == null) {
        break missingId;
      }

      id = R.id.ip_range_start_field;
      TextInputLayout ipRangeStartField = ViewBindings.findChildViewById(rootView, id);
      if (ipRangeStartField == null) {
        break missingId;
      }

      // The layout root is expected to be an ImeHandlingNestedScrollView.
      ImeHandlingNestedScrollView root = (ImeHandlingNestedScrollView) rootView;
      return new DhcpIpRangeFragmentBinding(ipRangeEndField,
          ipRangeStartField);
    }
    // The resource name of the missing field's id becomes the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
