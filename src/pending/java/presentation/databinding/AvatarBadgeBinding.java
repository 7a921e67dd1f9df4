/*
 * Binds an avatar badge: a MaterialCardView root holding an avatar image, a placeholder image and
 * a text view. bind finds the three children by id in that order and returns them with the root
 * cast to MaterialCardView. If a child is missing, bind throws a NullPointerException naming the
 * first id that was not found.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import fr.evlevel.network.R;

/**
 * A viewbinding for the layout avatar_badge (/res/layout/avatar_badge.xml).
 */
@SuppressWarnings("all")
public final class AvatarBadgeBinding {
  /**
   * The view passed to bind, cast to MaterialCardView; unlike the row bindings, this binding keeps
   * its root.
   */
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ImageView phoneLogContactAvatar;

  /**
   * The avatar and the placeholder are separate ImageViews, and bind requires both to be present.
   */
  @NonNull
  public final ImageView phoneLogContactPlaceHolder;

  @NonNull
  public final TextView phoneLogContactText;

  public AvatarBadgeBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView phoneLogContactAvatar, @NonNull ImageView phoneLogContactPlaceHolder,
      @NonNull TextView phoneLogContactText) {
    this.rootView = rootView;
    this.phoneLogContactAvatar = phoneLogContactAvatar;
    this.phoneLogContactPlaceHolder = phoneLogContactPlaceHolder;
    this.phoneLogContactText = phoneLogContactText;
  }

  @NonNull
  public static AvatarBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.avatar_badge, null, false));
  }

  @NonNull
  public static AvatarBadgeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The avatar is looked up first, then the placeholder, then the text, so the error reports
      // the earliest of these that is missing.
      id = R.id.phoneLogContactAvatar;
      ImageView phoneLogContactAvatar = ViewBindings.findChildViewById(rootView, id);
      if (phoneLogContactAvatar == null) {
        break missingId;
      }

      id = R.id.phoneLogContactPlaceHolder;
      ImageView phoneLogContactPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (phoneLogContactPlaceHolder == null) {
        break missingId;
      }

      id = R.id.phoneLogContactText;
      TextView phoneLogContactText = ViewBindings.findChildViewById(rootView, id);
      if (phoneLogContactText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed to bind is not a
      // MaterialCardView, even when all three children were found.
      return new AvatarBadgeBinding((MaterialCardView) rootView, phoneLogContactAvatar,
          phoneLogContactPlaceHolder, phoneLogContactText);
    }
    // Example: with phoneLogContactText absent, the two image lookups succeed, id stays
    // R.id.phoneLogContactText, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
