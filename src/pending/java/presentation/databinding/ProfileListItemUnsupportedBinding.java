/*
 * Wraps the unsupported profile list item layout, a MaterialCardView card exposing only an icon
 * and a name. bind checks the icon, an info text and the name by id in that order, then casts the
 * root. Any missing id ends bind with a NullPointerException naming the first one that failed.
 * inflate only creates the tree with no parent and forwards it to bind.
 */
package presentation.databinding;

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

  public ProfileListItemUnsupportedBinding(@NonNull TargetImageView unsupportedProfileListItemIcon,
      @NonNull TextView unsupportedProfileListItemName) {
    this.unsupportedProfileListItemIcon = unsupportedProfileListItemIcon;
    this.unsupportedProfileListItemName = unsupportedProfileListItemName;
  }

  @NonNull
  public static ProfileListItemUnsupportedBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.profile_list_item_unsupported, null, false);
    return bind(root);
  }

  /**
   * Three children are checked but only two are returned; the root card is not stored either.
   */
  @NonNull
  public static ProfileListItemUnsupportedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.unsupportedProfileListItemIcon;
      TargetImageView unsupportedProfileListItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (unsupportedProfileListItemIcon == null) {
        break missingId;
      }

      // The info text must exist for bind to succeed, though the binding does not expose it.
      id = R.id.unsupported_profile_list_item_info;
      TextView unsupportedProfileListItemInfo = ViewBindings.findChildViewById(rootView, id);
      if (unsupportedProfileListItemInfo == null) {
        break missingId;
      }

      id = R.id.unsupportedProfileListItemName;
      TextView unsupportedProfileListItemName = ViewBindings.findChildViewById(rootView, id);
      if (unsupportedProfileListItemName == null) {
        break missingId;
      }

      // The root view must be a MaterialCardView
      MaterialCardView rootCard = (MaterialCardView) rootView;

      // Reached only after all three lookups and the MaterialCardView cast have passed.
      return new ProfileListItemUnsupportedBinding(unsupportedProfileListItemIcon,
          unsupportedProfileListItemName);
    }
    // Example: if only the name is missing, id holds R.id.unsupportedProfileListItemName and the
    // message ends with <package>:id/unsupportedProfileListItemName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
