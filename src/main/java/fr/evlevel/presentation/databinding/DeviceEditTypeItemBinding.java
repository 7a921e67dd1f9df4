/*
 * Binds one device_edit_type_item view: a ConstraintLayout root with a toggle button, an image and
 * a label, looked up by id in that order. A missing child raises a NullPointerException naming its
 * id, and a root of another class fails at the cast after the lookups. The root is not stored, so
 * only the three children are exposed.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import common.presentation.common.ui.image.TargetImageView;

import fr.evlevel.lib.ui.base.buttons.ToggleImageButton;
import fr.evlevel.network.R;

public final class DeviceEditTypeItemBinding {
  @NonNull
  public final ToggleImageButton deviceEditIconOverlay;

  @NonNull
  public final TargetImageView deviceEditImage;

  @NonNull
  public final TextView deviceEditText;

  public DeviceEditTypeItemBinding(@NonNull ToggleImageButton deviceEditIconOverlay,
      @NonNull TargetImageView deviceEditImage, @NonNull TextView deviceEditText) {
    this.deviceEditIconOverlay = deviceEditIconOverlay;
    this.deviceEditImage = deviceEditImage;
    this.deviceEditText = deviceEditText;
  }

  @NonNull
  public static DeviceEditTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.device_edit_type_item, null, false));
  }

  @NonNull
  public static DeviceEditTypeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.deviceEditIconOverlay;
      // The first id checked, so if several children are missing the error always names this one.
      ToggleImageButton deviceEditIconOverlay = ViewBindings.findChildViewById(rootView, id);
      if (deviceEditIconOverlay == null) {
        break missingId;
      }

      id = R.id.deviceEditImage;
      TargetImageView deviceEditImage = ViewBindings.findChildViewById(rootView, id);
      if (deviceEditImage == null) {
        break missingId;
      }

      id = R.id.deviceEditText;
      TextView deviceEditText = ViewBindings.findChildViewById(rootView, id);
      if (deviceEditText == null) {
        break missingId;
      }

      // ClassCastException here if the item layout's root is not a ConstraintLayout; the root is
      // not passed on.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;
      return new DeviceEditTypeItemBinding(deviceEditIconOverlay, deviceEditImage,
          deviceEditText);
    }
    // For example, a layout lacking only deviceEditText gives a message ending in
    // ":id/deviceEditText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
