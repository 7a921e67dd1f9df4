/*
 * Binds the in-app update confirmation layout. bind requires the close icon, description, start
 * button and title to exist, checking them in that order. It keeps only the root, the close icon
 * and the start button in the binding. A missing view stops bind with a NullPointerException
 * naming the first absent id.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.network.R;

public final class FakeInAppUpdateConfirmationBinding {

  @NonNull public final ConstraintLayout rootView;

  /**
   * This is the close image, the view a caller would attach a dismiss handler to.
   */
  @NonNull public final ImageView fakeInAppUpdateClose;

  /**
   * This is the start button, the view a caller would attach the update action to.
   */
  @NonNull public final Button fakeInAppUpdateStart;

  public FakeInAppUpdateConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fakeInAppUpdateClose, @NonNull Button fakeInAppUpdateStart) {
    this.rootView = rootView;
    this.fakeInAppUpdateClose = fakeInAppUpdateClose;
    this.fakeInAppUpdateStart = fakeInAppUpdateStart;
  }

  @NonNull
  public static FakeInAppUpdateConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fake_in_app_update_confirmation, null, false));
  }

  @NonNull
  public static FakeInAppUpdateConfirmationBinding bind(@NonNull View rootView) {
    // Each required lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.fake_in_app_update_close;
      ImageView fakeInAppUpdateClose = ViewBindings.findChildViewById(rootView, id);
      if (fakeInAppUpdateClose == null) {
        break missingId;
      }

      id = R.id.fake_in_app_update_desc;
      // The description must exist even though it is not stored, so a layout without it fails
      // bind.
      TextView fakeInAppUpdateDesc = ViewBindings.findChildViewById(rootView, id);
      if (fakeInAppUpdateDesc == null) {
        break missingId;
      }

      id = R.id.fake_in_app_update_start;
      Button fakeInAppUpdateStart = ViewBindings.findChildViewById(rootView, id);
      if (fakeInAppUpdateStart == null) {
        break missingId;
      }

      id = R.id.fake_in_app_update_title;
      // The title is required too. It is checked last, so it is named only when the other three
      // views are found.
      TextView fakeInAppUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (fakeInAppUpdateTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Otherwise the cast throws ClassCastException after
      // all four lookups succeed.
      return new FakeInAppUpdateConfirmationBinding((ConstraintLayout) rootView,
          fakeInAppUpdateClose, fakeInAppUpdateStart);
    }
    // For example, if the close icon and description are found but the start button is not, the
    // message ends with package:id/fake_in_app_update_start.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
