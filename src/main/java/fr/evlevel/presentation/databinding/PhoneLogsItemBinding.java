/*
 * Binds one row of the phone_logs_item layout: the contact avatar container as a nested
 * AvatarBadgeBinding, the event and name text views, and the menu button. bind looks them up in
 * that order and stops at the first missing ID, reporting it by resource name. It requires a
 * ConstraintLayout root only once every child has been found.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import fr.evlevel.network.R;

public final class PhoneLogsItemBinding {
  /**
   * Holds the binding for the included avatar container rather than the raw view; this class's
   * bind builds it through AvatarBadgeBinding.bind.
   */
  @NonNull
  public final AvatarBadgeBinding phoneLogContactImgContainer;

  @NonNull
  public final MaterialTextView phoneLogEvent;

  @NonNull
  public final ImageButton phoneLogMenu;

  @NonNull
  public final MaterialTextView phoneLogName;

  public PhoneLogsItemBinding(@NonNull final AvatarBadgeBinding phoneLogContactImgContainer,
      @NonNull final MaterialTextView phoneLogEvent, @NonNull final ImageButton phoneLogMenu,
      @NonNull final MaterialTextView phoneLogName) {
    this.phoneLogContactImgContainer = phoneLogContactImgContainer;
    this.phoneLogEvent = phoneLogEvent;
    this.phoneLogMenu = phoneLogMenu;
    this.phoneLogName = phoneLogName;
  }

  @NonNull
  public static PhoneLogsItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.phone_logs_item, null, false));
  }

  @NonNull
  public static PhoneLogsItemBinding bind(@NonNull final View rootView) {
    // Breaks out with the ID of the first missing required view.
    int id;
    missingId: {
      id = R.id.phoneLogContactImgContainer;
      final View phoneLogContactImgContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneLogContactImgContainer == null) {
        break missingId;
      }
      // The include is bound here, before the other lookups, so any exception thrown inside
      // AvatarBadgeBinding.bind propagates before phoneLogEvent, phoneLogMenu and phoneLogName are
      // checked.
      final AvatarBadgeBinding binding_phoneLogContactImgContainer = AvatarBadgeBinding.bind(phoneLogContactImgContainer);

      id = R.id.phoneLogEvent;
      final MaterialTextView phoneLogEvent = ViewBindings.findChildViewById(rootView, id);
      if (phoneLogEvent == null) {
        break missingId;
      }

      id = R.id.phoneLogMenu;
      final ImageButton phoneLogMenu = ViewBindings.findChildViewById(rootView, id);
      if (phoneLogMenu == null) {
        break missingId;
      }

      id = R.id.phoneLogName;
      final MaterialTextView phoneLogName = ViewBindings.findChildViewById(rootView, id);
      if (phoneLogName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout.
      final ConstraintLayout root = (ConstraintLayout) rootView;
      // Arguments follow the constructor order: avatar binding, event, menu, then name. Event and
      // name are both MaterialTextView, so swapping them would still compile.
      return new PhoneLogsItemBinding(binding_phoneLogContactImgContainer, phoneLogEvent,
          phoneLogMenu, phoneLogName);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
