/*
 * Binds the picker_notice layout. The root MaterialCardView serves as container, and one child
 * TextView under R.id.message holds the text. inflate builds the layout detached, and bind
 * resolves both views.
 */
package fr.evlevel.lib.ui.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import fr.evlevel.network.R;

public final class PickerNoticeBinding {
  @NonNull
  public final MaterialCardView container;

  @NonNull
  public final TextView message;

  public PickerNoticeBinding(@NonNull MaterialCardView container, @NonNull TextView message) {
    this.container = container;
    this.message = message;
  }

  @NonNull
  public static PickerNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.picker_notice, null, false);
    return bind(root);
  }

  @NonNull
  public static PickerNoticeBinding bind(@NonNull View rootView) {
    // The cast comes before the lookup, so a wrong root type fails with ClassCastException before
    // a missing message view is detected.
    MaterialCardView container = (MaterialCardView) rootView;

    // With a single required child, the id is used directly instead of the labelled-block pattern.
    // Absence still ends in a NullPointerException that names the resource.
    TextView message = ViewBindings.findChildViewById(rootView, R.id.message);
    if (message == null) {
      String missingId = rootView.getResources().getResourceName(R.id.message);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new PickerNoticeBinding(container, message);
  }
}
