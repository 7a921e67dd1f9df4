/*
 * Binds the layout used to edit a wifi password, exposing its description, label, status text,
 * validate button and input field. inflate only builds the tree and delegates to bind. bind checks
 * every required id in a fixed order and throws a NullPointerException that names the first
 * missing one. The constructor only stores the five views, so building an instance directly skips
 * all of those checks.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import fr.evlevel.network.R;

public final class WifiSettingsModifyPasswordBinding {
  @NonNull public final MaterialTextView settingsModifyStringDesc;

  @NonNull public final MaterialTextView settingsModifyStringLabel;

  /**
   * The status text must be found by bind. Its enclosing status card is also required, but no
   * field of its own keeps the card.
   */
  @NonNull public final MaterialTextView settingsModifyStringStatusText;

  @NonNull public final MaterialButton settingsModifyStringValidate;

  @NonNull public final TextInputLayout settingsModifyStringView;

  public WifiSettingsModifyPasswordBinding(
      @NonNull MaterialTextView settingsModifyStringDesc,
      @NonNull MaterialTextView settingsModifyStringLabel,
      @NonNull MaterialTextView settingsModifyStringStatusText,
      @NonNull MaterialButton settingsModifyStringValidate,
      @NonNull TextInputLayout settingsModifyStringView) {
    this.settingsModifyStringDesc = settingsModifyStringDesc;
    this.settingsModifyStringLabel = settingsModifyStringLabel;
    this.settingsModifyStringStatusText = settingsModifyStringStatusText;
    this.settingsModifyStringValidate = settingsModifyStringValidate;
    this.settingsModifyStringView = settingsModifyStringView;
  }

  @NonNull
  public static WifiSettingsModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root's layout_ attributes are dropped, and
    // attaching the returned tree is left to the caller.
    return bind(inflater.inflate(R.layout.wifi_settings_modify_password, null, false));
  }

  @NonNull
  public static WifiSettingsModifyPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the failing resource so the code after the block can report it.
    missingId: {
      id = R.id.settingsModifyStringDesc;
      MaterialTextView settingsModifyStringDesc = ViewBindings.findChildViewById(rootView, id);
      if (settingsModifyStringDesc == null) {
        break missingId;
      }

      id = R.id.settingsModifyStringLabel;
      MaterialTextView settingsModifyStringLabel = ViewBindings.findChildViewById(rootView, id);
      if (settingsModifyStringLabel == null) {
        break missingId;
      }

      // The container is checked before the status text, so when both are absent the error names
      // the container.
      id = R.id.settingsModifyStringStatusContainer;
      MaterialCardView settingsModifyStringStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsModifyStringStatusContainer == null) {
        break missingId;
      }

      id = R.id.settingsModifyStringStatusText;
      MaterialTextView settingsModifyStringStatusText = ViewBindings.findChildViewById(rootView, id);
      if (settingsModifyStringStatusText == null) {
        break missingId;
      }

      id = R.id.settingsModifyStringValidate;
      MaterialButton settingsModifyStringValidate = ViewBindings.findChildViewById(rootView, id);
      if (settingsModifyStringValidate == null) {
        break missingId;
      }

      id = R.id.settingsModifyStringView;
      TextInputLayout settingsModifyStringView = ViewBindings.findChildViewById(rootView, id);
      if (settingsModifyStringView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout, even after all
      // children were found.
      LinearLayout linearlayout = (LinearLayout) rootView;

      return new WifiSettingsModifyPasswordBinding(settingsModifyStringDesc,
          settingsModifyStringLabel, settingsModifyStringStatusText, settingsModifyStringValidate,
          settingsModifyStringView);
    }
    // Example: if only the validate button is missing, id holds R.id.settingsModifyStringValidate
    // and the message ends in id/settingsModifyStringValidate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
