/*
 * Binds wifi_settings_modify_password, which shares four view ids with the name-editing layout and
 * adds a status card holding a status text. bind looks up six ids in order. It keeps five in
 * fields: the status card is required but not stored. It then checks that the root is a
 * LinearLayout and builds the holder, or throws an exception naming the first missing id.
 */
package fr.evlevel.presentation.databinding;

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
  @NonNull
  public final MaterialTextView settingsModifyStringDesc;

  @NonNull
  public final MaterialTextView settingsModifyStringLabel;

  /**
   * The status text is exposed, but the card around it is not. Anything acting on the card itself
   * has to reach it through the view tree.
   */
  @NonNull
  public final MaterialTextView settingsModifyStringStatusText;

  @NonNull
  public final MaterialButton settingsModifyStringValidate;

  @NonNull
  public final TextInputLayout settingsModifyStringView;

  /**
   * Here the parameter order matches the field order, unlike the name binding's constructor, so
   * the two are not interchangeable at call sites.
   */
  public WifiSettingsModifyPasswordBinding(@NonNull MaterialTextView settingsModifyStringDesc,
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
    // Inflated without a parent, so the result is detached and its root's layout_ attributes are
    // not applied.
    return bind(inflater.inflate(R.layout.wifi_settings_modify_password, null, false));
  }

  @NonNull
  public static WifiSettingsModifyPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out to the throw below. Lookups after it do not run, so only one
    // missing id is reported.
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

      id = R.id.settingsModifyStringStatusContainer;
      // Must be found for bind to return, though the binding holds no reference to it.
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

      // The root view must be a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;
      // All six lookups and the root cast have passed by this point, so every argument is
      // non-null.
      return new WifiSettingsModifyPasswordBinding(
          settingsModifyStringDesc, settingsModifyStringLabel, settingsModifyStringStatusText,
          settingsModifyStringValidate, settingsModifyStringView);
    }
    // Names the id left by the failing lookup. An id unknown to the resources makes
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
