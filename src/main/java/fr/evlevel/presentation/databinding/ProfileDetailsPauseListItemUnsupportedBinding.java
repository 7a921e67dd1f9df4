/*
 * Binds the unsupported-pause list item, a ConstraintLayout with a title, a subtitle and a warning
 * icon, to typed text fields. bind requires three descendants in order, throws with the resource
 * name of the first one missing, and stores only the title and subtitle. inflate creates the item
 * with no parent and delegates to bind.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.network.R;

public final class ProfileDetailsPauseListItemUnsupportedBinding {
  @NonNull
  public final TextView profileDetailsPauseItemSubtitle;

  @NonNull
  public final TextView profileDetailsPauseItemTitle;

  /**
   * Takes only the two text views; the warning icon and the root layout are checked by bind but
   * kept in no field.
   */
  public ProfileDetailsPauseListItemUnsupportedBinding(
      @NonNull TextView profileDetailsPauseItemSubtitle,
      @NonNull TextView profileDetailsPauseItemTitle) {
    this.profileDetailsPauseItemSubtitle = profileDetailsPauseItemSubtitle;
    this.profileDetailsPauseItemTitle = profileDetailsPauseItemTitle;
  }

  @NonNull
  public static ProfileDetailsPauseListItemUnsupportedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.profileDetailsPauseItemSubtitle;
      TextView profileDetailsPauseItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailsPauseItemSubtitle == null) {
        break missingId;
      }

      id = R.id.profileDetailsPauseItemTitle;
      TextView profileDetailsPauseItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailsPauseItemTitle == null) {
        break missingId;
      }

      // The icon must exist for bind to succeed. It is the last lookup, so a layout missing only
      // the icon reports an ID ending in id/unsupported_pause_warning_icon.
      id = R.id.unsupported_pause_warning_icon;
      ImageView unsupportedPauseWarningIcon = ViewBindings.findChildViewById(rootView, id);
      if (unsupportedPauseWarningIcon == null) {
        break missingId;
      }

      // The root view is required to be a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;
      // The cast runs after all lookups pass, so a root of another type throws ClassCastException
      // rather than the missing-view error.
      return new ProfileDetailsPauseListItemUnsupportedBinding(
          profileDetailsPauseItemSubtitle, profileDetailsPauseItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProfileDetailsPauseListItemUnsupportedBinding inflate(
      @NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.profile_details_pause_list_item_unsupported, null, false);
    return bind(root);
  }
}
