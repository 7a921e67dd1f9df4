/*
 * Binds one row of the device list from device_list_item, exposing the inner content layout,
 * image, name, vendor, connection type, new label, and up and down rate texts with their unit and
 * visibility group. bind looks up eleven ids in order and then requires a FrameLayout root. The
 * first missing id ends the lookups and is reported by its resource name. The connectivity barrier
 * must exist but is not part of the binding.
 */
package presentation.databinding;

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
  /**
   * The ConstraintLayout found by id under the FrameLayout root. It is distinct from the root
   * itself, which the binding does not hold.
   */
  @NonNull
  public final ConstraintLayout content;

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
   * A ConstraintLayout Group, so setting its visibility applies to every view it references. Which
   * views those are is set in the layout, not here.
   */
  @NonNull
  public final Group deviceRateGroup;

  @NonNull
  public final TextView deviceRateUnit;

  @NonNull
  public final TextView deviceUpRate;

  @NonNull
  public final TextView deviceVendor;

  /**
   * Stores each view as given and does no null checks, so a direct caller must supply all ten
   * views itself.
   */
  public DeviceListItemBinding(@NonNull ConstraintLayout content,
      @NonNull TextView deviceConnectionType, @NonNull TextView deviceDownRate,
      @NonNull TargetImageView deviceImg, @NonNull TextView deviceName,
      @NonNull TextView deviceNew, @NonNull Group deviceRateGroup,
      @NonNull TextView deviceRateUnit, @NonNull TextView deviceUpRate,
      @NonNull TextView deviceVendor) {
    this.content = content;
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
    return bind(inflater.inflate(R.layout.device_list_item, null, false));
  }

  @NonNull
  public static DeviceListItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up. If deviceNew is missing, say, id is left equal to
    // R.id.deviceNew, and later ids such as deviceRateGroup are never checked.
    int id;
    missingId: {
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.deviceConnectionType;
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

      // The barrier must exist for bind to succeed, but it is only checked, not stored.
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

      // Fails fast if the root is not the expected layout type
      FrameLayout root = (FrameLayout) rootView;

      // Arguments must follow the constructor's parameter order. Several are TextViews, so a swap
      // would still compile and put views into the wrong fields.
      return new DeviceListItemBinding(content, deviceConnectionType, deviceDownRate, deviceImg,
          deviceName, deviceNew, deviceRateGroup, deviceRateUnit, deviceUpRate, deviceVendor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
