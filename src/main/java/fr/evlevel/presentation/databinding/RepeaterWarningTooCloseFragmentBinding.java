/*
 * Binds the repeater too-close warning screen, whose root must be a NestedScrollView. bind checks
 * six children in order: the advice and close buttons, the description text, the icon, the image
 * and the title. It throws naming the first one missing. Only the two buttons are stored. inflate
 * yields a detached tree that goes through the same bind.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.evlevel.network.R;

public final class RepeaterWarningTooCloseFragmentBinding {
  public final MaterialButton repeaterWarningAdviceButton;

  public final MaterialButton repeaterWarningCloseButton;

  /**
   * Stores the two buttons as given, with no null checks of its own.
   */
  public RepeaterWarningTooCloseFragmentBinding(MaterialButton repeaterWarningAdviceButton,
      MaterialButton repeaterWarningCloseButton) {
    this.repeaterWarningAdviceButton = repeaterWarningAdviceButton;
    this.repeaterWarningCloseButton = repeaterWarningCloseButton;
  }

  public static RepeaterWarningTooCloseFragmentBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.repeater_warning_too_close_fragment, null, false));
  }

  /**
   * Assigning each result to a typed local casts it, so the icon and image must be ImageViews and
   * the description and title TextViews.
   */
  public static RepeaterWarningTooCloseFragmentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.repeater_warning_advice_button;
      MaterialButton repeaterWarningAdviceButton = ViewBindings.findChildViewById(rootView, id);
      if (repeaterWarningAdviceButton == null) {
        break missingId;
      }

      id = R.id.repeater_warning_close_button;
      MaterialButton repeaterWarningCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (repeaterWarningCloseButton == null) {
        break missingId;
      }

      // Description, icon, image and title are checked only for presence: the layout must contain
      // them or bind throws, but no field keeps them.
      id = R.id.repeater_warning_description;
      TextView repeaterWarningDescription = ViewBindings.findChildViewById(rootView, id);
      if (repeaterWarningDescription == null) {
        break missingId;
      }

      id = R.id.repeater_warning_icon;
      ImageView repeaterWarningIcon = ViewBindings.findChildViewById(rootView, id);
      if (repeaterWarningIcon == null) {
        break missingId;
      }

      id = R.id.repeater_warning_image;
      ImageView repeaterWarningImage = ViewBindings.findChildViewById(rootView, id);
      if (repeaterWarningImage == null) {
        break missingId;
      }

      id = R.id.repeater_warning_title;
      TextView repeaterWarningTitle = ViewBindings.findChildViewById(rootView, id);
      if (repeaterWarningTitle == null) {
        break missingId;
      }

      // The root view must be a NestedScrollView.
      NestedScrollView root = (NestedScrollView) rootView;

      return new RepeaterWarningTooCloseFragmentBinding(
          repeaterWarningAdviceButton, repeaterWarningCloseButton);
    }
    // For example, if repeater_warning_icon is missing, the three earlier lookups pass and the
    // message names the icon ID; image and title are then not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
