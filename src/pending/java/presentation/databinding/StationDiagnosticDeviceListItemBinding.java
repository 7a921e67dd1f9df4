/*
 * Gives a device row in the station diagnostic list typed access to its connection type text,
 * image, name and vendor text. inflate creates the row view detached from any parent and passes it
 * to bind. bind looks up six child IDs in a fixed order and throws on the first one that is
 * absent. The barrier and group lookups must succeed but are not stored, so the returned binding
 * exposes only four views.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;

import common.presentation.common.ui.image.TargetImageView;

import fr.evlevel.network.R;

public final class StationDiagnosticDeviceListItemBinding {
  @NonNull
  public final TextView deviceConnectionType;

  @NonNull
  public final TargetImageView deviceImg;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView deviceVendor;

  /**
   * Takes views already found by bind; the fields keep the same views, so callers update the row
   * through these references.
   */
  public StationDiagnosticDeviceListItemBinding(@NonNull TextView deviceConnectionType,
      @NonNull TargetImageView deviceImg, @NonNull TextView deviceName,
      @NonNull TextView deviceVendor) {
    this.deviceConnectionType = deviceConnectionType;
    this.deviceImg = deviceImg;
    this.deviceName = deviceName;
    this.deviceVendor = deviceVendor;
  }

  @NonNull
  public static StationDiagnosticDeviceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the row stays detached and its root layout_
    // attributes are not resolved, so the caller must attach it to a hierarchy.
    View view = inflater.inflate(R.layout.station_diagnostic_device_list_item, null, false);
    return bind(view);
  }

  @NonNull
  public static StationDiagnosticDeviceListItemBinding bind(@NonNull View rootView) {
    // Set before every lookup so that after a break it holds the ID of the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.deviceConnectionType;
      TextView deviceConnectionType = ViewBindings.findChildViewById(rootView, id);
      if (deviceConnectionType == null) {
        break missingId;
      }

      id = R.id.deviceImg;
      TargetImageView deviceImg = ViewBindings.findChildViewById(rootView, id);
      if (deviceImg == null) {
        break missingId;
      }

      // The barrier only has to exist; a layout without it still aborts the bind.
      id = R.id.device_list_conectivity_barrier;
      Barrier deviceListConectivityBarrier = ViewBindings.findChildViewById(rootView, id);
      if (deviceListConectivityBarrier == null) {
        break missingId;
      }

      id = R.id.deviceName;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      // The group is checked for presence in the same way and then dropped.
      id = R.id.deviceRateGroup;
      Group deviceRateGroup = ViewBindings.findChildViewById(rootView, id);
      if (deviceRateGroup == null) {
        break missingId;
      }

      id = R.id.deviceVendor;
      TextView deviceVendor = ViewBindings.findChildViewById(rootView, id);
      if (deviceVendor == null) {
        break missingId;
      }

      // Runs only once all six views are found; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout root = (ConstraintLayout) rootView;
      return new StationDiagnosticDeviceListItemBinding(deviceConnectionType, deviceImg,
          deviceName, deviceVendor);
    }
    // Reached only through a break: getResourceName turns the failing ID into its full name, so a
    // missing vendor view gives a message ending in id/deviceVendor.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
