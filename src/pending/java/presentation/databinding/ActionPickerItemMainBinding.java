/*
 * Binds the main action picker item, a ToggleImageButton and a text label under a LinearLayout
 * root. bind fetches each child by id. A missing child ends the lookup with a NullPointerException
 * naming it, and a full set yields the binding.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.lib.ui.base.buttons.ToggleImageButton;
import fr.evlevel.network.R;

/**
 * A viewbinding for the layout action_picker_item_main (/res/layout/action_picker_item_main.xml).
 */
@SuppressWarnings("all")
public final class ActionPickerItemMainBinding {
  /**
   * Typed as the app's ToggleImageButton, so callers get that type without a cast.
   */
  @NonNull
  public final ToggleImageButton actionMainItemImage;

  @NonNull
  public final TextView actionMainItemText;

  public ActionPickerItemMainBinding(@NonNull ToggleImageButton actionMainItemImage,
      @NonNull TextView actionMainItemText) {
    this.actionMainItemImage = actionMainItemImage;
    this.actionMainItemText = actionMainItemText;
  }

  @NonNull
  public static ActionPickerItemMainBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.action_picker_item_main, null, false));
  }

  @NonNull
  public static ActionPickerItemMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image is looked up before the text, so if both are absent the message names
      // actionMainItemImage.
      id = R.id.actionMainItemImage;
      ToggleImageButton actionMainItemImage = ViewBindings.findChildViewById(rootView, id);
      if (actionMainItemImage == null) {
        break missingId;
      }

      id = R.id.actionMainItemText;
      TextView actionMainItemText = ViewBindings.findChildViewById(rootView, id);
      if (actionMainItemText == null) {
        break missingId;
      }

      // The root must be a LinearLayout.
      LinearLayout rootLinearLayout = (LinearLayout) rootView;
      // The cast above throws ClassCastException before this line runs if the root is not a
      // LinearLayout.
      return new ActionPickerItemMainBinding(actionMainItemImage, actionMainItemText);
    }
    // id still holds the failed lookup's resource, so the message names exactly the view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
