/*
 * Binds the layout for a profile row that cannot be shown normally, a MaterialCardView with an
 * icon, a name and an info text. bind looks up all three children in order, stopping at the first
 * missing one with a NullPointerException that names it, and then casts the root. The binding
 * keeps only the icon and the name.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import common.presentation.common.ui.image.TargetImageView;

import fr.evlevel.network.R;

public final class ProfileListItemUnsupportedBinding {
  @NonNull
  public final TargetImageView unsupportedProfileListItemIcon;

  @NonNull
  public final TextView unsupportedProfileListItemName;

  public ProfileListItemUnsupportedBinding(
      @NonNull TargetImageView unsupportedProfileListItemIcon,
      @NonNull TextView unsupportedProfileListItemName) {
    this.unsupportedProfileListItemIcon = unsupportedProfileListItemIcon;
    this.unsupportedProfileListItemName = unsupportedProfileListItemName;
  }

  @NonNull
  public static ProfileListItemUnsupportedBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root inflated without a parent.
    return bind(inflater.inflate(R.layout.profile_list_item_unsupported, null, false));
  }

  @NonNull
  public static ProfileListItemUnsupportedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.unsupportedProfileListItemIcon;
      TargetImageView unsupportedProfileListItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (unsupportedProfileListItemIcon == null) {
        break missingId;
      }

      // The info text has to exist for binding to succeed, but it is not passed to the constructor
      // and no field holds it.
      id = R.id.unsupported_profile_list_item_info;
      TextView unsupportedProfileListItemInfo = ViewBindings.findChildViewById(rootView, id);
      if (unsupportedProfileListItemInfo == null) {
        break missingId;
      }

      // The name is checked after the info text, so if both are absent the error names
      // unsupported_profile_list_item_info.
      id = R.id.unsupportedProfileListItemName;
      TextView unsupportedProfileListItemName = ViewBindings.findChildViewById(rootView, id);
      if (unsupportedProfileListItemName == null) {
        break missingId;
      }

      // This cast runs only after all three children are found, so a wrong root type is reported
      // after any missing view.
      MaterialCardView view = (MaterialCardView) rootView;

      return new ProfileListItemUnsupportedBinding(unsupportedProfileListItemIcon,
          unsupportedProfileListItemName);
    }
    // id is the last one assigned before the break, which is the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
