/*
 * Binds one row of the phone_message_item layout. The row holds a play button of the project's
 * MaterialLoadingButton type, a speaker button, a context menu button, a Slider, position and
 * duration labels, a Group, text views and a nested AvatarBadgeBinding for the icon. bind looks up
 * twelve required children in a fixed order and stops at the first missing ID. The constructor
 * receives ten views plus the nested binding; the Space is checked but not kept.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;

import fr.evlevel.lib.ui.base.buttons.MaterialLoadingButton;
import fr.evlevel.network.R;

public final class PhoneMessageItemBinding {
  @NonNull
  public final MaterialLoadingButton buttonPlay;

  @NonNull
  public final MaterialButton buttonSpeaker;

  @NonNull
  public final ImageButton contextMenu;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final TextView duration;

  @NonNull
  public final AvatarBadgeBinding iconContainer;

  /**
   * A ConstraintLayout Group applies the visibility set on it to every view it references, so the
   * row can show or hide several views at once.
   */
  @NonNull
  public final Group playUi;

  @NonNull
  public final TextView position;

  /**
   * A Material Slider, despite the field name; it works with float values rather than the integer
   * progress of a SeekBar.
   */
  @NonNull
  public final Slider seekbar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView unreadLabel;

  public PhoneMessageItemBinding(@NonNull final MaterialLoadingButton buttonPlay,
      @NonNull final MaterialButton buttonSpeaker, @NonNull final ImageButton contextMenu,
      @NonNull final MaterialTextView description, @NonNull final TextView duration,
      @NonNull final AvatarBadgeBinding iconContainer, @NonNull final Group playUi,
      @NonNull final TextView position, @NonNull final Slider seekbar,
      @NonNull final TextView title, @NonNull final TextView unreadLabel) {
    this.buttonPlay = buttonPlay;
    this.buttonSpeaker = buttonSpeaker;
    this.contextMenu = contextMenu;
    this.description = description;
    this.duration = duration;
    this.iconContainer = iconContainer;
    this.playUi = playUi;
    this.position = position;
    this.seekbar = seekbar;
    this.title = title;
    this.unreadLabel = unreadLabel;
  }

  @NonNull
  public static PhoneMessageItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.phone_message_item, null, false));
  }

  @NonNull
  public static PhoneMessageItemBinding bind(@NonNull final View rootView) {
    // Breaks out with the ID of the first missing required view.
    int id;
    missingId: {
      id = R.id.button_play;
      final MaterialLoadingButton buttonPlay = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlay == null) {
        break missingId;
      }

      id = R.id.button_speaker;
      final MaterialButton buttonSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (buttonSpeaker == null) {
        break missingId;
      }

      id = R.id.context_menu;
      final ImageButton contextMenu = ViewBindings.findChildViewById(rootView, id);
      if (contextMenu == null) {
        break missingId;
      }

      id = R.id.description;
      final MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.duration;
      final TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.icon_container;
      final View iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }
      // The icon include is bound here, partway through the sequence, so an exception from
      // AvatarBadgeBinding.bind propagates before play_ui and the later views are checked.
      final AvatarBadgeBinding binding_iconContainer = AvatarBadgeBinding.bind(iconContainer);

      id = R.id.play_ui;
      final Group playUi = ViewBindings.findChildViewById(rootView, id);
      if (playUi == null) {
        break missingId;
      }

      id = R.id.position;
      final TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.seekbar;
      final Slider seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      // The Space must exist for bind to succeed, but it is not passed to the constructor.
      id = R.id.space;
      final Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.title;
      final TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.unread_label;
      final TextView unreadLabel = ViewBindings.findChildViewById(rootView, id);
      if (unreadLabel == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout.
      final ConstraintLayout root = (ConstraintLayout) rootView;
      // Arguments follow the constructor order. duration, position, title and unreadLabel are all
      // TextView, so swapping two of them would still compile and give the fields the wrong views.
      return new PhoneMessageItemBinding(buttonPlay, buttonSpeaker,
          contextMenu, description, duration, binding_iconContainer, playUi, position, seekbar,
          title, unreadLabel);
    }
    // For example, if every view through seekbar is found but space is missing, id still holds
    // R.id.space and the message names that resource.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
