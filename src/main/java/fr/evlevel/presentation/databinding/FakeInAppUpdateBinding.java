/*
 * Binds the in-app update progress layout. Only the root is stored, but bind first checks that the
 * title text and the linear progress indicator exist. If either is absent, it throws a
 * NullPointerException naming the missing id.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import fr.evlevel.network.R;

public final class FakeInAppUpdateBinding {

  /**
   * This is the only field kept. Child views are reached through this root when needed.
   */
  @NonNull public final ConstraintLayout rootView;

  public FakeInAppUpdateBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static FakeInAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fake_in_app_update, null, false));
  }

  @NonNull
  public static FakeInAppUpdateBinding bind(@NonNull View rootView) {
    // Each required lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.fake_in_app_updating_title;
      // The title must be present. It is checked first, so if both required views are missing, the
      // error names the title.
      TextView fakeInAppUpdatingTitle = ViewBindings.findChildViewById(rootView, id);
      if (fakeInAppUpdatingTitle == null) {
        break missingId;
      }

      id = R.id.linearProgressIndicator;
      LinearProgressIndicator linearProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (linearProgressIndicator == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Otherwise this cast throws ClassCastException after
      // both lookups pass.
      return new FakeInAppUpdateBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
