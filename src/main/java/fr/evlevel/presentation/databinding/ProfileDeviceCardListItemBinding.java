/*
 * Binds the device card list item layout, whose root is a ConstraintLayout, to typed references
 * for its badge image, its Lottie badge animation, its icon and its text. inflate builds the
 * layout with no parent and passes the tree to bind. bind looks up each child by id in a fixed
 * order and throws a NullPointerException naming the first id it cannot find. The binding is
 * constructed only when every lookup succeeds, so each field is non-null.
 */
package fr.evlevel.presentation.databinding;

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

  public ProfileDeviceCardListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView badge, @NonNull LottieAnimationView badgeLottie,
      @NonNull TargetImageView icon, @NonNull TextView text) {
    this.rootView = rootView;
    this.badge = badge;
    this.badgeLottie = badgeLottie;
    this.icon = icon;
    this.text = text;
  }

  @NonNull
  public static ProfileDeviceCardListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the layout's own root detached from any
    // hierarchy, so the caller has to add rootView to a parent before it can be shown.
    return bind(inflater.inflate(R.layout.profile_device_card_list_item, null, false));
  }

  @NonNull
  public static ProfileDeviceCardListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each failed lookup breaks out of this block with id already holding the id that was not
    // found. Execution only leaves the block without returning through such a break, so the code
    // after it always reports the right view.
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

      // The cast comes before the text lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when text is also missing.
      ConstraintLayout view = (ConstraintLayout) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ProfileDeviceCardListItemBinding(view, badge, badgeLottie,
          icon, text);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
