/*
 * Binds the title-with-icon header. bind searches under the given root for an icon, a subtitle and
 * a title, in that order, and returns all three plus the root cast to ConstraintLayout. A missing
 * child stops the lookup and throws a NullPointerException naming its resource, so callers get
 * every view or an exception.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import common.presentation.common.ui.image.ShapeableTargetImageView;

import fr.evlevel.network.R;

/**
 * A viewbinding for the layout action_picker_title_with_icon (/res/layout/action_picker_title_with_icon.xml).
 */
@SuppressWarnings("all")
public final class ActionPickerTitleWithIconBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as the app's ShapeableTargetImageView and handed out without a cast.
   */
  @NonNull
  public final ShapeableTargetImageView actionPickerIcon;

  @NonNull
  public final TextView actionPickerSubtitle;

  @NonNull
  public final TextView actionPickerTitle;

  public ActionPickerTitleWithIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableTargetImageView actionPickerIcon, @NonNull TextView actionPickerSubtitle,
      @NonNull TextView actionPickerTitle) {
    this.rootView = rootView;
    this.actionPickerIcon = actionPickerIcon;
    this.actionPickerSubtitle = actionPickerSubtitle;
    this.actionPickerTitle = actionPickerTitle;
  }

  @NonNull
  public static ActionPickerTitleWithIconBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.action_picker_title_with_icon, null, false));
  }

  @NonNull
  public static ActionPickerTitleWithIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_picker_icon;
      ShapeableTargetImageView actionPickerIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionPickerIcon == null) {
        break missingId;
      }

      id = R.id.action_picker_subtitle;
      TextView actionPickerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (actionPickerSubtitle == null) {
        break missingId;
      }

      // The title is looked up last, so its absence is reported only after the icon and subtitle
      // have been found.
      id = R.id.action_picker_title;
      TextView actionPickerTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionPickerTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed in is not a ConstraintLayout.
      return new ActionPickerTitleWithIconBinding((ConstraintLayout) rootView, actionPickerIcon,
          actionPickerSubtitle, actionPickerTitle);
    }
    // Example: with action_picker_subtitle absent, the loop exits with id set to it, and the
    // message ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
