/*
 * Binds device_edit to an edit field, an image and a button, each looked up by id under a root
 * that must be a NestedScrollView. The root is not exposed, so callers holding only this binding
 * reach the three children but not the scroll container. The first missing id ends bind with a
 * NullPointerException naming it.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import common.presentation.common.ui.image.TargetImageView;

import fr.evlevel.lib.ui.base.text.FocusEditText;
import fr.evlevel.network.R;

public final class DeviceEditBinding {
  @NonNull
  public final FocusEditText deviceEditTextInput;

  @NonNull
  public final TargetImageView deviceImage;

  @NonNull
  public final MaterialButton editType;

  public DeviceEditBinding(@NonNull FocusEditText deviceEditTextInput,
      @NonNull TargetImageView deviceImage, @NonNull MaterialButton editType) {
    this.deviceEditTextInput = deviceEditTextInput;
    this.deviceImage = deviceImage;
    this.editType = editType;
  }

  @NonNull
  public static DeviceEditBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.device_edit, null, false));
  }

  @NonNull
  public static DeviceEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.deviceEditTextInput;
      FocusEditText deviceEditTextInput = ViewBindings.findChildViewById(rootView, id);
      if (deviceEditTextInput == null) {
        break missingId;
      }

      // device_image is also looked up by DeviceIdentificationFragmentBinding; each binding
      // searches only under its own root, so they do not clash.
      id = R.id.device_image;
      TargetImageView deviceImage = ViewBindings.findChildViewById(rootView, id);
      if (deviceImage == null) {
        break missingId;
      }

      id = R.id.edit_type;
      MaterialButton editType = ViewBindings.findChildViewById(rootView, id);
      if (editType == null) {
        break missingId;
      }

      // The cast checks the root type: a root of another class throws ClassCastException after all
      // three lookups have passed.
      NestedScrollView rootView_ = (NestedScrollView) rootView;
      return new DeviceEditBinding(deviceEditTextInput, deviceImage, editType);
    }
    // id holds the last id tried, so a missing edit_type yields a message ending in
    // ":id/edit_type".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
