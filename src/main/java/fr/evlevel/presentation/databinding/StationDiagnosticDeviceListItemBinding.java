/*
 * Binds a device list row's view tree to typed fields. inflate builds the row from its layout with
 * no parent and passes the root to bind. bind requires six children and a ConstraintLayout root,
 * then hands four of the views to the constructor. Each lookup writes its id to a shared local
 * before testing for null, so the message after the labelled block names the id that failed.
 */
package fr.evlevel.presentation.databinding;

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
   * The parameter order differs from the field order: connection type, name, vendor, then image.
   * Positional callers must follow this signature, as bind does.
   */
  public StationDiagnosticDeviceListItemBinding(@NonNull TextView deviceConnectionType,
      @NonNull TextView deviceName, @NonNull TextView deviceVendor,
      @NonNull TargetImageView deviceImg) {
    this.deviceConnectionType = deviceConnectionType;
    this.deviceImg = deviceImg;
    this.deviceName = deviceName;
    this.deviceVendor = deviceVendor;
  }

  @NonNull
  public static StationDiagnosticDeviceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root comes back unattached, and its layout_
    // attributes are not resolved against any parent; whoever displays it must add it to a
    // container.
    return bind(inflater.inflate(R.layout.station_diagnostic_device_list_item, null, false));
  }

  @NonNull
  public static StationDiagnosticDeviceListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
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

      // The barrier and the rate group below are required children too: a layout without them
      // fails bind, even though only four views reach the constructor.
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

      // The cast runs only after all six lookups pass. A layout missing a child reports that id,
      // while a complete layout whose root is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      return new StationDiagnosticDeviceListItemBinding(deviceConnectionType, deviceName,
          deviceVendor, deviceImg);
    }
    // getResourceName yields the full "package:id/entry" form, so a missing vendor text gives a
    // message ending in ":id/deviceVendor". The local String may share the label's name because
    // Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
