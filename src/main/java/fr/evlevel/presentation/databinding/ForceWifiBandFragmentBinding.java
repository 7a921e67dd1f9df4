/*
 * Checks the forced Wi-Fi band screen layout without exposing any views. bind requires an image, a
 * message and a title under a NestedScrollView root, and returns a binding with no fields. inflate
 * builds the layout detached and calls bind. A caller learns of a missing view through the
 * NullPointerException naming its resource, and of a wrong root through ClassCastException at the
 * cast.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.network.R;

public final class ForceWifiBandFragmentBinding {
  @NonNull
  public static ForceWifiBandFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      NestedScrollView view = (NestedScrollView) rootView;
      // Uses the implicit no-argument constructor, since the class declares none.
      return new ForceWifiBandFragmentBinding();
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ForceWifiBandFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.force_wifi_band_fragment, null, false));
  }
}
