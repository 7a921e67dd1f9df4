/*
 * Binds the home_app_bar layout to its logo and to the homeShareWifi and homeWanState buttons.
 * bind also requires a bottom view, two spaces and a content layer that it does not keep, while
 * the top button spacer may be missing. The first required id found absent in lookup order is
 * named in the thrown NullPointerException. A root other than a LinearLayout throws
 * ClassCastException.
 */
package presentation.databinding;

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

public final class HomeAppBarBinding {
  @NonNull
  public final ImageView homeHeaderLogo;

  @NonNull
  public final MaterialButton homeShareWifi;

  @NonNull
  public final MaterialButton homeWanState;

  public HomeAppBarBinding(@NonNull ImageView homeHeaderLogo, @NonNull MaterialButton homeShareWifi,
      @NonNull MaterialButton homeWanState) {
    this.homeHeaderLogo = homeHeaderLogo;
    this.homeShareWifi = homeShareWifi;
    this.homeWanState = homeWanState;
  }

  @NonNull
  public static HomeAppBarBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.home_header_bottom;
      View homeHeaderBottom = ViewBindings.<View>findChildViewById(view, id);
      if (homeHeaderBottom == null) {
        break missingId;
      }
      id = R.id.home_header_bottom_fill;
      Space space = ViewBindings.<Space>findChildViewById(view, id);
      if (space == null) {
        break missingId;
      }
      // No null check follows this lookup, so a layout without this spacer still binds.
      id = R.id.home_header_button_spacer_top;
      Space space2 = ViewBindings.<Space>findChildViewById(view, id);
      id = R.id.home_header_content_layer;
      Layer layer = ViewBindings.<Layer>findChildViewById(view, id);
      if (layer == null) {
        break missingId;
      }
      // imageView, materialButton and materialButton2 reach the constructor as homeHeaderLogo,
      // homeShareWifi and homeWanState. The two buttons share a type, so their order decides which
      // field gets which.
      id = R.id.homeHeaderLogo;
      ImageView imageView = ViewBindings.<ImageView>findChildViewById(view, id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.home_logo_space;
      Space space3 = ViewBindings.<Space>findChildViewById(view, id);
      if (space3 == null) {
        break missingId;
      }
      id = R.id.homeShareWifi;
      MaterialButton materialButton = ViewBindings.<MaterialButton>findChildViewById(view, id);
      if (materialButton == null) {
        break missingId;
      }
      id = R.id.homeWanState;
      MaterialButton materialButton2 = ViewBindings.<MaterialButton>findChildViewById(view, id);
      if (materialButton2 == null) {
        break missingId;
      }
      // The root view is expected to be a LinearLayout
      LinearLayout rootView = (LinearLayout) view;
      return new HomeAppBarBinding(imageView, materialButton, materialButton2);
    }
    // Example: if only home_logo_space is missing, the logo lookup has already succeeded, id holds
    // R.id.home_logo_space, and neither homeShareWifi nor homeWanState is searched.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static HomeAppBarBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.home_app_bar, null, false));
  }
}
