/*
 * Binds a Wi-Fi sharing network selector card, exposing its band and name texts, an indicator
 * image and a title alongside the card root. bind resolves the four children in a fixed order and
 * returns a binding only when every one is found. Otherwise it throws a NullPointerException
 * carrying the resource name of the first missing id. inflate feeds a freshly inflated, unattached
 * layout into bind.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import fr.evlevel.network.R;

/** A view binding for {@link R.layout} */
public final class WifiSharingNetworkSelectorBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final TextView band;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView title;

  public WifiSharingNetworkSelectorBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView band, @NonNull ImageView indicator, @NonNull TextView name,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.band = band;
    this.indicator = indicator;
    this.name = name;
    this.title = title;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiSharingNetworkSelectorBinding bind(@NonNull View rootView) {
    // Tracks the current lookup. If indicator and title are both missing, bind breaks at
    // indicator, and only that id appears in the message.
    int id;
    missingId: {
      id = R.id.band;
      TextView band = ViewBindings.findChildViewById(rootView, id);
      if (band == null) {
        break missingId;
      }

      id = R.id.indicator;
      ImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast comes last, so a missing child is reported before a root of the wrong type
      // raises ClassCastException.
      return new WifiSharingNetworkSelectorBinding((MaterialCardView) rootView, band, indicator,
          name, title);
    }
    // Reached only through a break, when id still holds the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WifiSharingNetworkSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.wifi_sharing_network_selector, null, false));
  }
}
