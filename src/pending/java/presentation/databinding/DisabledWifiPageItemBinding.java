/*
 * Binds the disabled_wifi_page_item layout, whose root must be a MaterialCardView holding an
 * ImageView with id image; that image is the only view the binding keeps.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import fr.evlevel.network.R;

public final class DisabledWifiPageItemBinding {
  @NonNull
  public final ImageView image;

  public DisabledWifiPageItemBinding(@NonNull ImageView image) {
    this.image = image;
  }

  @NonNull
  public static DisabledWifiPageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.disabled_wifi_page_item, null, false));
  }

  @NonNull
  public static DisabledWifiPageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root type is checked after the image lookup, so a card without the image fails with
      // the missing-ID message rather than a cast error.
      MaterialCardView materialCardView = (MaterialCardView) rootView;

      return new DisabledWifiPageItemBinding(image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
