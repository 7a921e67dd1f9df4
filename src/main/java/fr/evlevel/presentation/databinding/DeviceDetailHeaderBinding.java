/*
 * Binds the device_detail_header layout, whose root is a ConstraintLayout, to six typed child
 * views. inflate creates the layout detached and passes it to bind. bind casts the root first and
 * then finds each child by id in a fixed order; the first missing id aborts with a
 * NullPointerException naming it. DeviceDetailFragmentBinding.bind calls this bind on its included
 * header view, so a failure here also surfaces from there.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import common.presentation.common.ui.image.TargetImageView;

import fr.evlevel.network.R;

public final class DeviceDetailHeaderBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TargetImageView deviceDetailImage;

  @NonNull
  public final TextView deviceDetailStatus;

  /**
   * Kept as a plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View deviceDetailsNewBadge;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final MaterialButton identifyButton;

  @NonNull
  public final MaterialButton wolButton;

  public DeviceDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TargetImageView deviceDetailImage, @NonNull TextView deviceDetailStatus,
      @NonNull View deviceDetailsNewBadge, @NonNull TextView deviceName,
      @NonNull MaterialButton identifyButton, @NonNull MaterialButton wolButton) {
    this.rootView = rootView;
    this.deviceDetailImage = deviceDetailImage;
    this.deviceDetailStatus = deviceDetailStatus;
    this.deviceDetailsNewBadge = deviceDetailsNewBadge;
    this.deviceName = deviceName;
    this.identifyButton = identifyButton;
    this.wolButton = wolButton;
  }

  @NonNull
  public static DeviceDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.device_detail_header, null, false));
  }

  @NonNull
  public static DeviceDetailHeaderBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a wrong root type throws ClassCastException even when
    // all children exist.
    ConstraintLayout rootView_ = (ConstraintLayout) rootView;
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.deviceDetailImage;
      TargetImageView deviceDetailImage = ViewBindings.findChildViewById(rootView, id);
      if (deviceDetailImage == null) {
        break missingId;
      }

      id = R.id.deviceDetailStatus;
      TextView deviceDetailStatus = ViewBindings.findChildViewById(rootView, id);
      if (deviceDetailStatus == null) {
        break missingId;
      }

      id = R.id.device_details_new_badge;
      View deviceDetailsNewBadge = ViewBindings.findChildViewById(rootView, id);
      if (deviceDetailsNewBadge == null) {
        break missingId;
      }

      // Uses the id deviceName, a separate resource from the device_name id that
      // DeviceDetailContentBinding looks up.
      id = R.id.deviceName;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.identify_button;
      MaterialButton identifyButton = ViewBindings.findChildViewById(rootView, id);
      if (identifyButton == null) {
        break missingId;
      }

      id = R.id.wol_button;
      MaterialButton wolButton = ViewBindings.findChildViewById(rootView, id);
      if (wolButton == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view; the already cast root becomes the rootView
      // field.
      return new DeviceDetailHeaderBinding(rootView_, deviceDetailImage,
          deviceDetailStatus, deviceDetailsNewBadge, deviceName, identifyButton, wolButton);
    }
    // The message carries the full resource name of the first missing id, for example ending in
    // ":id/wol_button" if only that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
