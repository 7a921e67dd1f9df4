/*
 * Turns the no-device layout into a holder of typed view references. inflate builds the view tree
 * without a parent and passes it to bind. bind looks up five IDs in a fixed order and either
 * returns a binding or throws a NullPointerException naming the first ID it could not find. Only
 * the root, the button and the description are kept. The image and the two guidelines are looked
 * up so that a layout lacking any of them fails at bind time.
 */
package fr.evlevel.presentation.databinding;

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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, inflate returns the new root itself, detached, so
    // the caller must add it to a parent.
    return bind(inflater.inflate(R.layout.no_device, null, false));
  }

  @NonNull
  public static NoDeviceBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so that after a failed lookup the code below the
    // labeled block knows which view was missing.
    int id;
    // Each null lookup breaks out of this block. Only a run where every lookup succeeds reaches
    // the return inside it.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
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

      // Both guidelines must exist for binding to succeed, but neither is stored in a field.
      id = R.id.no_device_guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.no_device_guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout, even if all
      // five children were found.
      return new NoDeviceBinding((ConstraintLayout) rootView, noDeviceButton, noDeviceDesc);
    }
    // This line is reached only through a break. For example, if the description is absent, id
    // still equals R.id.noDeviceDesc, and getResourceName turns it into the package:type/entry
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
