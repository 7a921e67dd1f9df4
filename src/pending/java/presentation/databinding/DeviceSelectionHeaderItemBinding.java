/*
 * Binds device_selection_header_item, whose root view is itself the header TextView, so no child
 * lookup is needed.
 */
package presentation.databinding;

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
    // Checks for null explicitly even though the parameter is annotated non-null, throwing a
    // NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView deviceSelectionHeader = (TextView) rootView;

    return new DeviceSelectionHeaderItemBinding(deviceSelectionHeader);
  }
}
