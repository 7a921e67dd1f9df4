/*
 * Binds the server display settings screen. bind requires eight descendants and a NestedScrollView
 * root. It keeps the description text, the image, the hide-password and rotate-display list items
 * with their toggles, and the divider. Each toggle view is wrapped in a nested
 * ListItemSwitchBinding right after it is found. wifiPasswordDisplay must exist but is only
 * checked, and the root is only cast, so the binding exposes no root. inflate builds a detached
 * tree and delegates to bind.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.lib.ui.components.databinding.ListItemSwitchBinding;
import fr.evlevel.lib.ui.components.list.view.ListItemWrapper;
import fr.evlevel.network.R;

public final class ServerDisplaySettingsFragmentBinding {
  public final TextView description;

  public final ListItemWrapper hidePassword;

  /**
   * A nested binding built from the view under hidePasswordToggle, not the view itself.
   */
  public final ListItemSwitchBinding hidePasswordToggle;

  public final ImageView image;

  public final ListItemWrapper rotateDisplay;

  /**
   * Typed as plain View, so bind accepts any view class carrying this ID.
   */
  public final View rotateDisplayDivider;

  public final ListItemSwitchBinding rotateDisplayToggle;

  public ServerDisplaySettingsFragmentBinding(TextView description, ListItemWrapper hidePassword,
      ListItemSwitchBinding hidePasswordToggle, ImageView image,
      ListItemWrapper rotateDisplay, View rotateDisplayDivider,
      ListItemSwitchBinding rotateDisplayToggle) {
    this.description = description;
    this.hidePassword = hidePassword;
    this.hidePasswordToggle = hidePasswordToggle;
    this.image = image;
    this.rotateDisplay = rotateDisplay;
    this.rotateDisplayDivider = rotateDisplayDivider;
    this.rotateDisplayToggle = rotateDisplayToggle;
  }

  public static ServerDisplaySettingsFragmentBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.server_display_settings_fragment, null, false));
  }

  /**
   * Lookups and nested binds interleave in a fixed order, and the first missing ID ends the
   * search.
   */
  public static ServerDisplaySettingsFragmentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.hidePassword;
      ListItemWrapper hidePassword = ViewBindings.findChildViewById(rootView, id);
      if (hidePassword == null) {
        break missingId;
      }

      id = R.id.hidePasswordToggle;
      View hidePasswordToggle = ViewBindings.findChildViewById(rootView, id);
      if (hidePasswordToggle == null) {
        break missingId;
      }
      // Built immediately after its null check, before image is looked up, so an exception from
      // the nested bind comes before any later missing ID.
      ListItemSwitchBinding binding_hidePasswordToggle = ListItemSwitchBinding.bind(hidePasswordToggle);

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.rotateDisplay;
      ListItemWrapper rotateDisplay = ViewBindings.findChildViewById(rootView, id);
      if (rotateDisplay == null) {
        break missingId;
      }

      id = R.id.rotateDisplayDivider;
      View rotateDisplayDivider = ViewBindings.findChildViewById(rootView, id);
      if (rotateDisplayDivider == null) {
        break missingId;
      }

      id = R.id.rotateDisplayToggle;
      View rotateDisplayToggle = ViewBindings.findChildViewById(rootView, id);
      if (rotateDisplayToggle == null) {
        break missingId;
      }
      // Same pattern as the hide-password toggle: the nested binding wraps the found view.
      ListItemSwitchBinding binding_rotateDisplayToggle = ListItemSwitchBinding.bind(rotateDisplayToggle);

      // Must exist and be a LinearLayout, since the typed assignment casts it, yet no field keeps
      // it.
      id = R.id.wifiPasswordDisplay;
      LinearLayout wifiPasswordDisplay = ViewBindings.findChildViewById(rootView, id);
      if (wifiPasswordDisplay == null) {
        break missingId;
      }

      // The root view must be a NestedScrollView.
      NestedScrollView root = (NestedScrollView) rootView;

      return new ServerDisplaySettingsFragmentBinding(description,
          hidePassword, binding_hidePasswordToggle, image, rotateDisplay, rotateDisplayDivider,
          binding_rotateDisplayToggle);
    }
    // For example, if rotateDisplayDivider is missing, the hide-password toggle binding has
    // already been built, the rotate-display toggle has not, and the message names
    // rotateDisplayDivider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
