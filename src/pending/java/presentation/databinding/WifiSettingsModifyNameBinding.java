/*
 * Binds the layout used to edit a wifi network name, exposing its description, label, input field
 * and validate button. inflate creates the view tree and hands it to bind. bind requires each
 * child id in turn and throws a NullPointerException that names the first one missing. The root
 * must be a LinearLayout, but no field keeps it.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import fr.evlevel.network.R;

public final class WifiSettingsModifyNameBinding {
  @NonNull public final MaterialTextView settingsModifyStringDesc;

  @NonNull public final MaterialTextView settingsModifyStringLabel;

  @NonNull public final MaterialButton settingsModifyStringValidate;

  @NonNull public final TextInputLayout settingsModifyStringView;

  public WifiSettingsModifyNameBinding(
      @NonNull MaterialTextView settingsModifyStringDesc,
      @NonNull MaterialTextView settingsModifyStringLabel,
      @NonNull MaterialButton settingsModifyStringValidate,
      @NonNull TextInputLayout settingsModifyStringView) {
    this.settingsModifyStringDesc = settingsModifyStringDesc;
    this.settingsModifyStringLabel = settingsModifyStringLabel;
    this.settingsModifyStringValidate = settingsModifyStringValidate;
    this.settingsModifyStringView = settingsModifyStringView;
  }

  @NonNull
  public static WifiSettingsModifyNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToRoot false, so the root's layout_ attributes are not
    // applied and the caller must add the returned tree to a container.
    return bind(inflater.inflate(R.layout.wifi_settings_modify_name, null, false));
  }

  @NonNull
  public static WifiSettingsModifyNameBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the resource that failed, and the lines after this block turn that
    // id into the error message.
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

      // Throws ClassCastException if the layout root is not a LinearLayout, even when all four
      // children were found.
      LinearLayout linearlayout = (LinearLayout) rootView;

      return new WifiSettingsModifyNameBinding(settingsModifyStringDesc,
          settingsModifyStringLabel, settingsModifyStringValidate, settingsModifyStringView);
    }
    // getResourceName gives a name in the form package:id/entry. For example, when only the input
    // layout is missing, the name ends in id/settingsModifyStringView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
