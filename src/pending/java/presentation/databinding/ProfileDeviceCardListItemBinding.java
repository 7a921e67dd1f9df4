/*
 * Wraps the device card list item layout, exposing its ConstraintLayout root plus a badge image, a
 * badge Lottie animation, an icon and a text view. inflate creates the tree with no parent and
 * hands it to bind. bind finds each child by id in a fixed order and throws with the first missing
 * id. It also casts the root, and the place of that cast in the sequence decides which error a
 * broken layout produces.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import common.presentation.common.ui.image.TargetImageView;

import fr.evlevel.network.R;

public final class ProfileDeviceCardListItemBinding {
  /**
   * The same object passed to bind, typed as ConstraintLayout by the cast there rather than found
   * by id.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final LottieAnimationView badgeLottie;

  @NonNull
  public final TargetImageView icon;

  @NonNull
  public final TextView text;

  public ProfileDeviceCardListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView badge,
      @NonNull LottieAnimationView badgeLottie,
      @NonNull TargetImageView icon, @NonNull TextView text) {
    this.rootView = rootView;
    this.badge = badge;
    this.badgeLottie = badgeLottie;
    this.icon = icon;
    this.text = text;
  }

  @NonNull
  public static ProfileDeviceCardListItemBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.profile_device_card_list_item, null, false);
    return bind(root);
  }

  /**
   * Lookup order is badge, badge_lottie, icon, then text, so when several children are missing
   * only the first in that order appears in the message.
   */
  @NonNull
  public static ProfileDeviceCardListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.badge_lottie;
      LottieAnimationView badgeLottie = ViewBindings.findChildViewById(rootView, id);
      if (badgeLottie == null) {
        break missingId;
      }

      id = R.id.icon;
      TargetImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The cast sits between the icon and text lookups, so a missing badge, badge_lottie or icon
      // is reported by id first, while a wrong root type throws ClassCastException even when text
      // is also missing.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ProfileDeviceCardListItemBinding(rootLayout, badge, badgeLottie,
          icon, text);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
