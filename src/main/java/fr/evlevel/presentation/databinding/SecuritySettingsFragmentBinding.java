/*
 * Binds the security settings screen. bind requires six descendants and a NestedScrollView root.
 * It returns a holder with the biometric-auth and change-PIN list items, the warning card and its
 * text, the delete button, and the root exposed as securityMainContent. The view under
 * security_bio_auth_toggle is not stored directly: it is wrapped in a nested ListItemSwitchBinding
 * built from that view, and its inner views are reached through that object. inflate delivers a
 * detached tree through the same path.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import fr.evlevel.lib.ui.components.databinding.ListItemSwitchBinding;
import fr.evlevel.lib.ui.components.list.view.ListItemWrapper;
import fr.evlevel.network.R;

public final class SecuritySettingsFragmentBinding {
  public final ListItemWrapper securityBioAuthItem;

  /**
   * A binding, not a view: it wraps the view found under security_bio_auth_toggle.
   */
  public final ListItemSwitchBinding securityBioAuthToggle;

  public final MaterialCardView securityBioWarning;

  public final TextView securityBioWarningText;

  public final ListItemWrapper securityChangePinItem;

  public final MaterialButton securityDeleteButton;

  /**
   * This is the root view itself, not a child; bind fills it by casting its argument.
   */
  public final NestedScrollView securityMainContent;

  public SecuritySettingsFragmentBinding(ListItemWrapper securityBioAuthItem,
      ListItemSwitchBinding securityBioAuthToggle,
      MaterialCardView securityBioWarning, TextView securityBioWarningText,
      ListItemWrapper securityChangePinItem, MaterialButton securityDeleteButton,
      NestedScrollView securityMainContent) {
    this.securityBioAuthItem = securityBioAuthItem;
    this.securityBioAuthToggle = securityBioAuthToggle;
    this.securityBioWarning = securityBioWarning;
    this.securityBioWarningText = securityBioWarningText;
    this.securityChangePinItem = securityChangePinItem;
    this.securityDeleteButton = securityDeleteButton;
    this.securityMainContent = securityMainContent;
  }

  public static SecuritySettingsFragmentBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.security_settings_fragment, null, false));
  }

  public static SecuritySettingsFragmentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.security_bio_auth_item;
      ListItemWrapper securityBioAuthItem = ViewBindings.findChildViewById(rootView, id);
      if (securityBioAuthItem == null) {
        break missingId;
      }

      id = R.id.security_bio_auth_toggle;
      View securityBioAuthToggle = ViewBindings.findChildViewById(rootView, id);
      if (securityBioAuthToggle == null) {
        break missingId;
      }
      // Built right after the null check and before the later lookups, so any exception from the
      // nested bind propagates before a later missing ID could be reported.
      ListItemSwitchBinding binding_securityBioAuthToggle = ListItemSwitchBinding.bind(securityBioAuthToggle);

      id = R.id.security_bio_warning;
      MaterialCardView securityBioWarning = ViewBindings.findChildViewById(rootView, id);
      if (securityBioWarning == null) {
        break missingId;
      }

      id = R.id.security_bio_warning_text;
      TextView securityBioWarningText = ViewBindings.findChildViewById(rootView, id);
      if (securityBioWarningText == null) {
        break missingId;
      }

      id = R.id.security_change_pin_item;
      ListItemWrapper securityChangePinItem = ViewBindings.findChildViewById(rootView, id);
      if (securityChangePinItem == null) {
        break missingId;
      }

      id = R.id.security_delete_button;
      MaterialButton securityDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (securityDeleteButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a NestedScrollView; it runs
      // only once all lookups have passed.
      NestedScrollView securityMainContent = (NestedScrollView) rootView;

      return new SecuritySettingsFragmentBinding(securityBioAuthItem,
          binding_securityBioAuthToggle, securityBioWarning, securityBioWarningText,
          securityChangePinItem, securityDeleteButton, securityMainContent);
    }
    // For example, if security_bio_warning_text is missing, id names it and the message reports
    // it; the nested toggle binding built earlier is discarded with the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
