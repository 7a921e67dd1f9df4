/*
 * Binds the device profile suggestion screen: a close image, a dismiss text view and a
 * MaterialButton for validation. inflate creates the layout without a parent and passes the root
 * to bind. bind requires all three views under a LinearLayout root and returns them together. If a
 * view is missing, bind throws a NullPointerException naming that view's id.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.evlevel.network.R;

public final class DeviceProfileSuggestionFragmentBinding {
  @NonNull
  public final ImageView close;

  /**
   * Held as a plain TextView rather than a button type, so it offers only what TextView does.
   */
  @NonNull
  public final TextView dismissButton;

  @NonNull
  public final MaterialButton validateButton;

  public DeviceProfileSuggestionFragmentBinding(@NonNull ImageView close,
      @NonNull TextView dismissButton, @NonNull MaterialButton validateButton) {
    this.close = close;
    this.dismissButton = dismissButton;
    this.validateButton = validateButton;
  }

  @NonNull
  public static DeviceProfileSuggestionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.device_profile_suggestion_fragment, null, false));
  }

  @NonNull
  public static DeviceProfileSuggestionFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The order is close, dismiss, then validate; the first absent view in that order decides the
    // error message.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.dismiss_button;
      TextView dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.validate_button;
      MaterialButton validateButton = ViewBindings.findChildViewById(rootView, id);
      if (validateButton == null) {
        break missingId;
      }

      // The layout root is expected to be a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;
      return new DeviceProfileSuggestionFragmentBinding(close,
          dismissButton, validateButton);
    }
    // Converts the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
