package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;

import fr.evlevel.network.R;

/**
 * Holds the views of profile_details_pause_list_item. Five views are kept. The divider is required
 * but dropped, and the root is checked for type but dropped.
 */
public final class ProfileDetailsPauseListItemBinding {
  @NonNull
  public final TextView profileDetailsPauseItemSubtitle;

  @NonNull
  public final MaterialSwitch profileDetailsPauseItemSwitch;

  @NonNull
  public final TextView profileDetailsPauseItemTitle;

  @NonNull
  public final MaterialCardView profileDetailsPauseItemWarning;

  @NonNull
  public final TextView profileDetailsPauseItemWarningText;

  public ProfileDetailsPauseListItemBinding(@NonNull TextView profileDetailsPauseItemSubtitle,
      @NonNull MaterialSwitch profileDetailsPauseItemSwitch,
      @NonNull TextView profileDetailsPauseItemTitle,
      @NonNull MaterialCardView profileDetailsPauseItemWarning,
      @NonNull TextView profileDetailsPauseItemWarningText) {
    this.profileDetailsPauseItemSubtitle = profileDetailsPauseItemSubtitle;
    this.profileDetailsPauseItemSwitch = profileDetailsPauseItemSwitch;
    this.profileDetailsPauseItemTitle = profileDetailsPauseItemTitle;
    this.profileDetailsPauseItemWarning = profileDetailsPauseItemWarning;
    this.profileDetailsPauseItemWarningText = profileDetailsPauseItemWarningText;
  }

  @NonNull
  public static ProfileDetailsPauseListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so a list adapter must place the resulting
    // views itself.
    return bind(inflater.inflate(R.layout.profile_details_pause_list_item, null, false));
  }

  @NonNull
  public static ProfileDetailsPauseListItemBinding bind(@NonNull View rootView) {
    // Holds the ID of the first missing view for the error message.
    int id;
    // Lookup order is subtitle, switch, title, warning card, warning text, divider. The first
    // missing one is named in the exception.
    missingId: {
      TextView profileDetailsPauseItemSubtitle;
      id = R.id.profileDetailsPauseItemSubtitle;
      profileDetailsPauseItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailsPauseItemSubtitle == null) {
        break missingId;
      }

      MaterialSwitch profileDetailsPauseItemSwitch;
      id = R.id.profileDetailsPauseItemSwitch;
      profileDetailsPauseItemSwitch = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailsPauseItemSwitch == null) {
        break missingId;
      }

      TextView profileDetailsPauseItemTitle;
      id = R.id.profileDetailsPauseItemTitle;
      profileDetailsPauseItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailsPauseItemTitle == null) {
        break missingId;
      }

      // The warning card and its text are looked up separately. This code does not require the
      // text to sit inside the card.
      MaterialCardView profileDetailsPauseItemWarning;
      id = R.id.profileDetailsPauseItemWarning;
      profileDetailsPauseItemWarning = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailsPauseItemWarning == null) {
        break missingId;
      }

      TextView profileDetailsPauseItemWarningText;
      id = R.id.profileDetailsPauseItemWarningText;
      profileDetailsPauseItemWarningText = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailsPauseItemWarningText == null) {
        break missingId;
      }

      // profile_pause_vertical_divider is not exposed, but removing it from the layout makes every
      // bind throw.
      id = R.id.profile_pause_vertical_divider;
      View profilePauseVerticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (profilePauseVerticalDivider == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;
      // The root is cast to ConstraintLayout only after all six lookups succeed. A wrong root type
      // is reported last.
      return new ProfileDetailsPauseListItemBinding(profileDetailsPauseItemSubtitle,
          profileDetailsPauseItemSwitch, profileDetailsPauseItemTitle,
          profileDetailsPauseItemWarning, profileDetailsPauseItemWarningText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
