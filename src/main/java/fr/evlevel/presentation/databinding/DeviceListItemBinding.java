/*
 * Binds the views of the device list item layout to typed fields, so callers reach them without
 * repeated id lookups. inflate builds the layout with no parent and passes its root to bind. bind
 * looks up each required child by id in a fixed order. It then either returns a binding holding
 * nine of those views or throws, naming the first id it could not find. The fields are final and
 * are set only by the constructor.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;

import common.presentation.common.ui.image.TargetImageView;

import fr.evlevel.network.R;

public final class DeviceListItemBinding {
  @NonNull
  public final TextView deviceConnectionType;

  @NonNull
  public final TextView deviceDownRate;

  @NonNull
  public final TargetImageView deviceImg;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView deviceNew;

  /**
   * A ConstraintLayout Group, so changing its visibility applies to every view the Group
   * references in the layout.
   */
  @NonNull
  public final Group deviceRateGroup;

  @NonNull
  public final TextView deviceRateUnit;

  @NonNull
  public final TextView deviceUpRate;

  @NonNull
  public final TextView deviceVendor;

  public DeviceListItemBinding(@NonNull TextView deviceConnectionType,
      @NonNull TextView deviceDownRate, @NonNull TargetImageView deviceImg,
      @NonNull TextView deviceName, @NonNull TextView deviceNew, @NonNull Group deviceRateGroup,
      @NonNull TextView deviceRateUnit, @NonNull TextView deviceUpRate,
      @NonNull TextView deviceVendor) {
    this.deviceConnectionType = deviceConnectionType;
    this.deviceDownRate = deviceDownRate;
    this.deviceImg = deviceImg;
    this.deviceName = deviceName;
    this.deviceNew = deviceNew;
    this.deviceRateGroup = deviceRateGroup;
    this.deviceRateUnit = deviceRateUnit;
    this.deviceUpRate = deviceUpRate;
    this.deviceVendor = deviceVendor;
  }

  @NonNull
  public static DeviceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the inflated root comes back detached, and its
    // layout_ attributes are not turned into LayoutParams because no parent exists to build them.
    return bind(inflater.inflate(R.layout.device_list_item, null, false));
  }

  @NonNull
  public static DeviceListItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the error path after the labelled block can name the one
    // that failed.
    int id;
    // Any failed lookup breaks out of this block, skipping the return and falling through to the
    // exception below.
    missingId: {
      id = R.id.content;
      // content and the barrier must exist for binding to succeed, though no field keeps either of
      // them.
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.deviceConnectionType;
      // findChildViewById returns null when no view has the id. A view that exists with the id but
      // has another type fails the typed assignment with ClassCastException instead of being
      // reported as missing.
      TextView deviceConnectionType = ViewBindings.findChildViewById(rootView, id);
      if (deviceConnectionType == null) {
        break missingId;
      }

      id = R.id.deviceDownRate;
      TextView deviceDownRate = ViewBindings.findChildViewById(rootView, id);
      if (deviceDownRate == null) {
        break missingId;
      }

      id = R.id.deviceImg;
      TargetImageView deviceImg = ViewBindings.findChildViewById(rootView, id);
      if (deviceImg == null) {
        break missingId;
      }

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

      id = R.id.deviceNew;
      TextView deviceNew = ViewBindings.findChildViewById(rootView, id);
      if (deviceNew == null) {
        break missingId;
      }

      id = R.id.deviceRateGroup;
      Group deviceRateGroup = ViewBindings.findChildViewById(rootView, id);
      if (deviceRateGroup == null) {
        break missingId;
      }

      id = R.id.deviceRateUnit;
      TextView deviceRateUnit = ViewBindings.findChildViewById(rootView, id);
      if (deviceRateUnit == null) {
        break missingId;
      }

      id = R.id.deviceUpRate;
      TextView deviceUpRate = ViewBindings.findChildViewById(rootView, id);
      if (deviceUpRate == null) {
        break missingId;
      }

      id = R.id.deviceVendor;
      TextView deviceVendor = ViewBindings.findChildViewById(rootView, id);
      if (deviceVendor == null) {
        break missingId;
      }

      // The layout root is expected to be a FrameLayout.
      FrameLayout root = (FrameLayout) rootView;
      // Arguments follow the constructor's parameter order, which here matches the field order.
      return new DeviceListItemBinding(deviceConnectionType, deviceDownRate,
          deviceImg, deviceName, deviceNew, deviceRateGroup, deviceRateUnit, deviceUpRate,
          deviceVendor);
    }
    // Only the first id in lookup order is reported when several views are absent; the name comes
    // in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
