/*
 * Binds the repeater_warning_too_close_fragment layout. bind requires six children (two buttons,
 * description and title texts, an icon and an image) and a NestedScrollView root, but the binding
 * keeps only the advice and close buttons.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.evlevel.network.R;

public final class RepeaterWarningTooCloseFragmentBinding {
  /**
   * Advice button; it shares a type with the close button, so only the constructor's order keeps
   * the two apart.
   */
  @NonNull
  public final MaterialButton repeaterWarningAdviceButton;

  @NonNull
  public final MaterialButton repeaterWarningCloseButton;

  public RepeaterWarningTooCloseFragmentBinding(
      @NonNull MaterialButton repeaterWarningAdviceButton,
      @NonNull MaterialButton repeaterWarningCloseButton) {
    this.repeaterWarningAdviceButton = repeaterWarningAdviceButton;
    this.repeaterWarningCloseButton = repeaterWarningCloseButton;
  }

  @NonNull
  public static RepeaterWarningTooCloseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, then lets bind reject a layout that lacks any
    // of the six required children.
    return bind(inflater.inflate(R.layout.repeater_warning_too_close_fragment, null, false));
  }

  @NonNull
  public static RepeaterWarningTooCloseFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in this order, so if the advice button and the title are both absent the
      // message names repeater_warning_advice_button.
      MaterialButton repeaterWarningAdviceButton = ViewBindings.findChildViewById(rootView, R.id.repeater_warning_advice_button);
      if (repeaterWarningAdviceButton == null) {
        id = R.id.repeater_warning_advice_button;
        break missingId;
      }

      MaterialButton repeaterWarningCloseButton = ViewBindings.findChildViewById(rootView, R.id.repeater_warning_close_button);
      if (repeaterWarningCloseButton == null) {
        id = R.id.repeater_warning_close_button;
        break missingId;
      }

      // The description, icon, image and title are required by bind yet not kept, so removing any
      // of them from the layout fails every bind.
      TextView repeaterWarningDescription = ViewBindings.findChildViewById(rootView, R.id.repeater_warning_description);
      if (repeaterWarningDescription == null) {
        id = R.id.repeater_warning_description;
        break missingId;
      }

      ImageView repeaterWarningIcon = ViewBindings.findChildViewById(rootView, R.id.repeater_warning_icon);
      if (repeaterWarningIcon == null) {
        id = R.id.repeater_warning_icon;
        break missingId;
      }

      ImageView repeaterWarningImage = ViewBindings.findChildViewById(rootView, R.id.repeater_warning_image);
      if (repeaterWarningImage == null) {
        id = R.id.repeater_warning_image;
        break missingId;
      }

      TextView repeaterWarningTitle = ViewBindings.findChildViewById(rootView, R.id.repeater_warning_title);
      if (repeaterWarningTitle == null) {
        id = R.id.repeater_warning_title;
        break missingId;
      }

      // The root view must be a NestedScrollView.
      NestedScrollView root = (NestedScrollView) rootView;
      // The root cast runs after all six lookups, so a missing child is reported before a wrong
      // root type would throw ClassCastException.
      return new RepeaterWarningTooCloseFragmentBinding(
          repeaterWarningAdviceButton, repeaterWarningCloseButton);
    }
    // For example, a layout without the close button produces a message ending in
    // id/repeater_warning_close_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
