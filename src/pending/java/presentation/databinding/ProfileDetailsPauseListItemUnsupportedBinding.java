/*
 * Wraps the unsupported pause list item layout so callers get its two text views as typed fields.
 * inflate builds the view tree without a parent and passes it to bind. bind looks up each required
 * child by id, in a fixed order, and stops at the first lookup that returns null. That failing id
 * is then turned into the message of the thrown NullPointerException.
 */
package presentation.databinding;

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

  public ProfileDetailsPauseListItemUnsupportedBinding(@NonNull TextView profileDetailsPauseItemSubtitle,
      @NonNull TextView profileDetailsPauseItemTitle) {
    this.profileDetailsPauseItemSubtitle = profileDetailsPauseItemSubtitle;
    this.profileDetailsPauseItemTitle = profileDetailsPauseItemTitle;
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the new tree is not added to any parent
   * and is bound as it stands.
   */
  @NonNull
  public static ProfileDetailsPauseListItemUnsupportedBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.profile_details_pause_list_item_unsupported, null, false);
    return bind(root);
  }

  @NonNull
  public static ProfileDetailsPauseListItemUnsupportedBinding bind(@NonNull View rootView) {
    // id always holds the id of the most recent lookup, so after a break it names the missing
    // view; e.g. if the subtitle is found but the title is not, the message ends with a name of
    // the form <package>:id/profileDetailsPauseItemTitle.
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

      // The warning icon has to exist for bind to succeed, although the binding only exposes the
      // two text views.
      id = R.id.unsupported_pause_warning_icon;
      ImageView unsupportedPauseWarningIcon = ViewBindings.findChildViewById(rootView, id);
      if (unsupportedPauseWarningIcon == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ProfileDetailsPauseListItemUnsupportedBinding(profileDetailsPauseItemSubtitle,
          profileDetailsPauseItemTitle);
    }
    // getResourceName turns the numeric id into the package:type/entry form used in the message,
    // and throws Resources.NotFoundException for an id with no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
