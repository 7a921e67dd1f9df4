/*
 * Binds wifi_settings_modify_name: a LinearLayout root holding a description text, a label, a
 * validate button and a text input. bind finds the four views by id in order, then checks the root
 * type and returns the holder. If any lookup comes back null, it throws an exception naming that
 * id instead. All four lookups feed fields; nothing is checked and dropped.
 */
package fr.evlevel.presentation.databinding;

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
  @NonNull
  public final MaterialTextView settingsModifyStringDesc;

  @NonNull
  public final MaterialTextView settingsModifyStringLabel;

  @NonNull
  public final MaterialButton settingsModifyStringValidate;

  @NonNull
  public final TextInputLayout settingsModifyStringView;

  /**
   * The parameter order (validate, view, desc, label) differs from the field order. Because desc
   * and label are both MaterialTextView, swapping them at a call site still compiles but puts each
   * text in the other's field; the call in bind follows this order.
   */
  public WifiSettingsModifyNameBinding(@NonNull MaterialButton settingsModifyStringValidate,
      @NonNull TextInputLayout settingsModifyStringView,
      @NonNull MaterialTextView settingsModifyStringDesc,
      @NonNull MaterialTextView settingsModifyStringLabel) {
    this.settingsModifyStringDesc = settingsModifyStringDesc;
    this.settingsModifyStringLabel = settingsModifyStringLabel;
    this.settingsModifyStringValidate = settingsModifyStringValidate;
    this.settingsModifyStringView = settingsModifyStringView;
  }

  @NonNull
  public static WifiSettingsModifyNameBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.wifi_settings_modify_name, null, false));
  }

  @NonNull
  public static WifiSettingsModifyNameBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks here and skips the return, leaving id at the failing entry for the
    // message below.
    missingId: {
      id = R.id.settingsModifyStringDesc;
      // A view with this id but a different class throws ClassCastException at this assignment,
      // not the missing-view exception.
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

      // The root view must be a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;
      // Arguments follow the constructor's parameter order, not the order the views were looked
      // up.
      return new WifiSettingsModifyNameBinding(settingsModifyStringValidate,
          settingsModifyStringView, settingsModifyStringDesc, settingsModifyStringLabel);
    }
    // getResourceName yields a name like package:id/settingsModifyStringView when the text input
    // is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
