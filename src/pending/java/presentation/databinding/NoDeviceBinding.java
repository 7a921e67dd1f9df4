/*
 * Binds the no-device layout and exposes its ConstraintLayout root, action button and description
 * text. bind requires five children: an image, the button, the description and two guidelines. It
 * checks them in that order and stops at the first missing one with a NullPointerException naming
 * its ID. Only the root, button and description become fields.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.evlevel.network.R;

public final class NoDeviceBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton noDeviceButton;

  @NonNull
  public final TextView noDeviceDesc;

  public NoDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton noDeviceButton, @NonNull TextView noDeviceDesc) {
    this.rootView = rootView;
    this.noDeviceButton = noDeviceButton;
    this.noDeviceDesc = noDeviceDesc;
  }

  @NonNull
  public static NoDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.no_device, null, false));
  }

  @NonNull
  public static NoDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unlike the later lookups, this one sets id inside the null branch. The reported ID is the
      // same either way.
      ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);
      if (imageView == null) {
        id = R.id.imageView;
        break missingId;
      }

      id = R.id.noDeviceButton;
      MaterialButton noDeviceButton = ViewBindings.findChildViewById(rootView, id);
      if (noDeviceButton == null) {
        break missingId;
      }

      id = R.id.noDeviceDesc;
      TextView noDeviceDesc = ViewBindings.findChildViewById(rootView, id);
      if (noDeviceDesc == null) {
        break missingId;
      }

      // Both guidelines must exist for binding to succeed, even though neither is passed to the
      // constructor.
      id = R.id.no_device_guideline_end;
      Guideline noDeviceGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (noDeviceGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.no_device_guideline_start;
      Guideline noDeviceGuidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (noDeviceGuidelineStart == null) {
        break missingId;
      }

      // The root is cast here rather than earlier. If all five children exist but the root is not
      // a ConstraintLayout, ClassCastException is thrown at this point.
      return new NoDeviceBinding((ConstraintLayout) rootView, noDeviceButton, noDeviceDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
