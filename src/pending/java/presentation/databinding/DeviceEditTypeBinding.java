/*
 * Wraps the device_edit_type layout in a holder that exposes its toggle overlay, target image and
 * label. bind looks up the three children by id in turn and stops at the first one that is absent.
 * Only after all three are found does it check that the root is a ConstraintLayout, and the root
 * itself is not kept.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import common.presentation.common.ui.image.TargetImageView;

import fr.evlevel.lib.ui.base.buttons.ToggleImageButton;
import fr.evlevel.network.R;

public final class DeviceEditTypeBinding {
  @NonNull
  public final ToggleImageButton deviceEditIconOverlay;

  @NonNull
  public final TargetImageView deviceEditImage;

  @NonNull
  public final TextView deviceEditText;

  public DeviceEditTypeBinding(@NonNull ToggleImageButton deviceEditIconOverlay,
      @NonNull TargetImageView deviceEditImage, @NonNull TextView deviceEditText) {
    this.deviceEditIconOverlay = deviceEditIconOverlay;
    this.deviceEditImage = deviceEditImage;
    this.deviceEditText = deviceEditText;
  }

  @NonNull
  public static DeviceEditTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.device_edit_type, null, false));
  }

  @NonNull
  public static DeviceEditTypeBinding bind(@NonNull View rootView) {
    // Set before each lookup, so a break out of the labelled block still carries the id that
    // failed. A layout without deviceEditImage, for example, gives a message naming that id's
    // resource name.
    int id;
    missingId: {
      id = R.id.deviceEditIconOverlay;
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

      // Fails fast if the root is not the expected layout type
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new DeviceEditTypeBinding(deviceEditIconOverlay, deviceEditImage, deviceEditText);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
