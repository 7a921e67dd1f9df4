/*
 * Binds one pause list item, a ConstraintLayout with a title, a subtitle, a switch, and a warning
 * card with its own text, to typed fields. bind requires six descendants in order and throws with
 * the resource name of the first one missing. Only five are kept, because the vertical divider is
 * checked for presence alone. inflate builds the item with no parent and passes it to bind.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;

import fr.evlevel.network.R;

public final class ProfileDetailsPauseListItemBinding {
  @NonNull
  public final TextView profileDetailsPauseItemSubtitle;

  @NonNull
  public final MaterialSwitch profileDetailsPauseItemSwitch;

  @NonNull
  public final TextView profileDetailsPauseItemTitle;

  /**
   * The card and the text inside it are held separately; the text is looked up from the item root,
   * not from the card.
   */
  @NonNull
  public final MaterialCardView profileDetailsPauseItemWarning;

  @NonNull
  public final TextView profileDetailsPauseItemWarningText;

  public ProfileDetailsPauseListItemBinding(
      @NonNull TextView profileDetailsPauseItemSubtitle,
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
  public static ProfileDetailsPauseListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides which ID the error names: if several views are absent, the
      // exception names the earliest in this sequence. A layout missing both the subtitle and the
      // switch therefore reports the subtitle.
      id = R.id.profileDetailsPauseItemSubtitle;
      TextView profileDetailsPauseItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailsPauseItemSubtitle == null) {
        break missingId;
      }

      id = R.id.profileDetailsPauseItemSwitch;
      MaterialSwitch profileDetailsPauseItemSwitch = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailsPauseItemSwitch == null) {
        break missingId;
      }

      id = R.id.profileDetailsPauseItemTitle;
      TextView profileDetailsPauseItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailsPauseItemTitle == null) {
        break missingId;
      }

      id = R.id.profileDetailsPauseItemWarning;
      MaterialCardView profileDetailsPauseItemWarning = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailsPauseItemWarning == null) {
        break missingId;
      }

      id = R.id.profileDetailsPauseItemWarningText;
      TextView profileDetailsPauseItemWarningText = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailsPauseItemWarningText == null) {
        break missingId;
      }

      // The divider must be present for bind to succeed, though no field keeps it.
      id = R.id.profile_pause_vertical_divider;
      View profilePauseVerticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (profilePauseVerticalDivider == null) {
        break missingId;
      }

      // The root view is required to be a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;
      // The cast runs last, after all six lookups. A root of another type throws
      // ClassCastException, and the cast result itself is not stored.
      return new ProfileDetailsPauseListItemBinding(
          profileDetailsPauseItemSubtitle, profileDetailsPauseItemSwitch,
          profileDetailsPauseItemTitle, profileDetailsPauseItemWarning,
          profileDetailsPauseItemWarningText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProfileDetailsPauseListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the item root detached from any hierarchy.
    View root = inflater.inflate(R.layout.profile_details_pause_list_item, null, false);
    return bind(root);
  }
}
