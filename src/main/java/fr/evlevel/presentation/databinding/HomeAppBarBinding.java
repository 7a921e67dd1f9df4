/*
 * Wraps the inflated home app bar layout, exposing its logo, its two buttons and its LinearLayout
 * root. bind looks up the required ids in a fixed order. On the first miss it leaves the labeled
 * block and throws, naming that id. inflate builds the view tree with no parent and hands it to
 * bind. The root is stored after construction, so only instances returned by bind carry it.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.evlevel.network.R;

/**
 * Exposes the root, the logo and the two buttons. The other views bind checks are still required, so a
 * layout without them fails to bind.
 */
public final class HomeAppBarBinding {
  @NonNull
  public final ImageView homeHeaderLogo;

  @NonNull
  public final MaterialButton homeShareWifi;

  @NonNull
  public final MaterialButton homeWanState;

  /**
   * Not final: bind assigns it after construction because the constructor takes only the three
   * exposed views.
   */
  private LinearLayout rootView;

  public HomeAppBarBinding(@NonNull final ImageView homeHeaderLogo,
      @NonNull final MaterialButton homeShareWifi, @NonNull final MaterialButton homeWanState) {
    this.homeHeaderLogo = homeHeaderLogo;
    this.homeShareWifi = homeShareWifi;
    this.homeWanState = homeWanState;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeAppBarBinding bind(@NonNull final View rootView) {
    // Each lookup reassigns id before its null check, so at any break it names the first missing
    // view in lookup order.
    int id;
    missingId: {
      id = R.id.home_header_bottom;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.home_header_bottom_fill;
      Space homeHeaderBottomFill = ViewBindings.findChildViewById(rootView, id);
      if (homeHeaderBottomFill == null) {
        break missingId;
      }

      // Optional view: looked up but not required
      Space homeHeaderButtonSpacerTop =
          ViewBindings.findChildViewById(rootView, R.id.home_header_button_spacer_top);

      id = R.id.home_header_content_layer;
      Layer homeHeaderContentLayer = ViewBindings.findChildViewById(rootView, id);
      if (homeHeaderContentLayer == null) {
        break missingId;
      }

      id = R.id.homeHeaderLogo;
      ImageView homeHeaderLogo = ViewBindings.findChildViewById(rootView, id);
      if (homeHeaderLogo == null) {
        break missingId;
      }

      id = R.id.home_logo_space;
      Space homeLogoSpace = ViewBindings.findChildViewById(rootView, id);
      if (homeLogoSpace == null) {
        break missingId;
      }

      id = R.id.homeShareWifi;
      MaterialButton homeShareWifi = ViewBindings.findChildViewById(rootView, id);
      if (homeShareWifi == null) {
        break missingId;
      }

      id = R.id.homeWanState;
      MaterialButton homeWanState = ViewBindings.findChildViewById(rootView, id);
      if (homeWanState == null) {
        break missingId;
      }

      // The root passed in must be a LinearLayout; this cast runs only after every lookup has
      // succeeded, so a wrong root type fails here with ClassCastException rather than with the
      // missing-view message.
      LinearLayout root = (LinearLayout) rootView;
      HomeAppBarBinding binding = new HomeAppBarBinding(homeHeaderLogo, homeShareWifi, homeWanState);
      binding.rootView = root;
      return binding;
    }
    // getResourceName gives the full "package:type/name" form; for example, if only homeWanState
    // is absent, id still holds R.id.homeWanState and the message ends in ":id/homeWanState".
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HomeAppBarBinding inflate(@NonNull final LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root's layout_ attributes get no parent
    // LayoutParams, and the caller must attach the returned root itself.
    return bind(inflater.inflate(R.layout.home_app_bar, null, false));
  }
}
