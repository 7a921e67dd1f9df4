/*
 * Binds the empty-state layout, a LinearLayout with one button, to typed fields. bind fails with
 * the button's resource name if the button is absent, and inflate routes a parentless inflation
 * through bind.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.evlevel.network.R;

public final class ProfileDetailsEmptyBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton profileDetailsEmptyButton;

  public ProfileDetailsEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton profileDetailsEmptyButton) {
    this.rootView = rootView;
    this.profileDetailsEmptyButton = profileDetailsEmptyButton;
  }

  @NonNull
  public static ProfileDetailsEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.profile_details_empty, null, false);
    return bind(root);
  }

  @NonNull
  public static ProfileDetailsEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.profileDetailsEmptyButton;
      MaterialButton profileDetailsEmptyButton = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailsEmptyButton == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after the button is found, so a wrong root type throws
      // ClassCastException instead of the missing-view error.
      return new ProfileDetailsEmptyBinding((LinearLayout) rootView, profileDetailsEmptyButton);
    }
    // Reachable only through the break above, so id here is always R.id.profileDetailsEmptyButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
