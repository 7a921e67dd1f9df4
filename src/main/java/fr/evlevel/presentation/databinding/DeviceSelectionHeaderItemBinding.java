/*
 * Binds a header item whose whole layout is a single TextView. bind does no child lookups and
 * casts the root itself.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import fr.evlevel.network.R;

public final class DeviceSelectionHeaderItemBinding {
  @NonNull
  public final TextView deviceSelectionHeader;

  public DeviceSelectionHeaderItemBinding(@NonNull TextView deviceSelectionHeader) {
    this.deviceSelectionHeader = deviceSelectionHeader;
  }

  @NonNull
  public static DeviceSelectionHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.device_selection_header_item, null, false));
  }

  @NonNull
  public static DeviceSelectionHeaderItemBinding bind(@NonNull View rootView) {
    // The cast below would let null through, so this check keeps a null root from producing a
    // binding with a null field.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a TextView.
    TextView deviceSelectionHeader = (TextView) rootView;

    return new DeviceSelectionHeaderItemBinding(deviceSelectionHeader);
  }
}
