package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.evlevel.network.R;

/**
 * Holds the views of profile_details_empty. Its only required child is profileDetailsEmptyButton.
 */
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
    return bind(inflater.inflate(R.layout.profile_details_empty, null, false));
  }

  @NonNull
  public static ProfileDetailsEmptyBinding bind(@NonNull View rootView) {
    // Holds the ID of the first missing view for the error message.
    int id;
    // With a single lookup, the exception can only ever name profileDetailsEmptyButton.
    missingId: {
      id = R.id.profileDetailsEmptyButton;
      MaterialButton profileDetailsEmptyButton = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailsEmptyButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout after the lookup and kept as rootView. Another root type
      // throws ClassCastException.
      return new ProfileDetailsEmptyBinding((LinearLayout) rootView, profileDetailsEmptyButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
