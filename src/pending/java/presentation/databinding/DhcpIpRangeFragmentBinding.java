/*
 * Binds dhcp_ip_range_fragment, a NestedScrollView holding the start and end inputs of an IP
 * range. bind looks up the end field before the start field, then checks the root type. It reports
 * the first missing id by its resource name.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import fr.evlevel.network.R;

public final class DhcpIpRangeFragmentBinding {
  @NonNull
  public final TextInputLayout ipRangeEndField;

  @NonNull
  public final TextInputLayout ipRangeStartField;

  /**
   * Takes end before start, matching the field order. Both are TextInputLayouts, so swapped
   * arguments would still compile and invert the range.
   */
  public DhcpIpRangeFragmentBinding(@NonNull TextInputLayout ipRangeEndField,
      @NonNull TextInputLayout ipRangeStartField) {
    this.ipRangeEndField = ipRangeEndField;
    this.ipRangeStartField = ipRangeStartField;
  }

  @NonNull
  public static DhcpIpRangeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with a null parent and attachToRoot false, so the root comes back detached and the
    // caller must attach it.
    return bind(inflater.inflate(R.layout.dhcp_ip_range_fragment, null, false));
  }

  @NonNull
  public static DhcpIpRangeFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      // Fails fast if the root is not the expected layout type
      NestedScrollView root = (NestedScrollView) rootView;

      return new DhcpIpRangeFragmentBinding(ipRangeEndField, ipRangeStartField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
