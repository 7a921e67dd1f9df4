/*
 * Wraps the media remote-control layout in a holder of typed view references. inflate builds the
 * view tree with no parent and hands it to bind. bind looks up each required child by ID and
 * either returns a binding holding them or throws an exception that names the first missing ID.
 * The buttons and the two labels become public final fields set once in the constructor, so
 * callers read them directly instead of searching the tree again. The root is kept as a
 * ConstraintLayout and returned by getRoot.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.evlevel.network.R;

public final class RemoteControlMediaBinding {
  /**
   * Same object as the view passed to bind, narrowed to ConstraintLayout; bind never passes null
   * here.
   */
  public final ConstraintLayout rootView;

  public final MaterialButton channelDownButton;

  public final TextView channelLabel;

  public final MaterialButton channelUpButton;

  public final MaterialButton forwardButton;

  public final MaterialButton muteButton;

  public final MaterialButton playpauseButton;

  public final MaterialButton recButton;

  public final MaterialButton rewindButton;

  public final MaterialButton volumeDownButton;

  public final TextView volumeLabel;

  public final MaterialButton volumeUpButton;

  /**
   * Only stores references and does no lookup or null check, so a caller that skips bind must
   * supply non-null views itself.
   */
  public RemoteControlMediaBinding(ConstraintLayout rootView,
      MaterialButton channelDownButton, TextView channelLabel,
      MaterialButton channelUpButton, MaterialButton forwardButton,
      MaterialButton muteButton, MaterialButton playpauseButton,
      MaterialButton recButton, MaterialButton rewindButton,
      MaterialButton volumeDownButton, TextView volumeLabel,
      MaterialButton volumeUpButton) {
    this.rootView = rootView;
    this.channelDownButton = channelDownButton;
    this.channelLabel = channelLabel;
    this.channelUpButton = channelUpButton;
    this.forwardButton = forwardButton;
    this.muteButton = muteButton;
    this.playpauseButton = playpauseButton;
    this.recButton = recButton;
    this.rewindButton = rewindButton;
    this.volumeDownButton = volumeDownButton;
    this.volumeLabel = volumeLabel;
    this.volumeUpButton = volumeUpButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and attachToRoot false, the returned tree is detached and the caller must
   * attach it, for example through getRoot.
   */
  public static RemoteControlMediaBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.remote_control_media, null, false));
  }

  /**
   * Each lookup result is assigned to a typed local, so a view found under the right ID but of
   * another class fails with ClassCastException rather than a missing-ID error. The root itself
   * must be a ConstraintLayout or the final cast throws.
   */
  public static RemoteControlMediaBinding bind(View rootView) {
    // Holds the ID most recently searched, so when a lookup fails and breaks out, it still points
    // at that ID for the error message below.
    int id;
    // Every failed lookup breaks out of this block; getting to its end means all twelve lookups
    // succeeded and the method returns from inside it.
    missingId: {
      id = R.id.channel_down_button;
      MaterialButton channelDownButton = ViewBindings.findChildViewById(rootView, id);
      if (channelDownButton == null) {
        break missingId;
      }

      id = R.id.channel_label;
      TextView channelLabel = ViewBindings.findChildViewById(rootView, id);
      if (channelLabel == null) {
        break missingId;
      }

      id = R.id.channel_up_button;
      MaterialButton channelUpButton = ViewBindings.findChildViewById(rootView, id);
      if (channelUpButton == null) {
        break missingId;
      }

      id = R.id.forward_button;
      MaterialButton forwardButton = ViewBindings.findChildViewById(rootView, id);
      if (forwardButton == null) {
        break missingId;
      }

      id = R.id.mute_button;
      MaterialButton muteButton = ViewBindings.findChildViewById(rootView, id);
      if (muteButton == null) {
        break missingId;
      }

      id = R.id.playpause_button;
      MaterialButton playpauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playpauseButton == null) {
        break missingId;
      }

      id = R.id.rec_button;
      MaterialButton recButton = ViewBindings.findChildViewById(rootView, id);
      if (recButton == null) {
        break missingId;
      }

      id = R.id.rewind_button;
      MaterialButton rewindButton = ViewBindings.findChildViewById(rootView, id);
      if (rewindButton == null) {
        break missingId;
      }

      // space_canvas must exist too, but only its presence is checked; a layout without it makes
      // bind throw even though no field keeps it.
      id = R.id.space_canvas;
      View spaceCanvas = ViewBindings.findChildViewById(rootView, id);
      if (spaceCanvas == null) {
        break missingId;
      }

      id = R.id.volume_down_button;
      MaterialButton volumeDownButton = ViewBindings.findChildViewById(rootView, id);
      if (volumeDownButton == null) {
        break missingId;
      }

      id = R.id.volume_label;
      TextView volumeLabel = ViewBindings.findChildViewById(rootView, id);
      if (volumeLabel == null) {
        break missingId;
      }

      id = R.id.volume_up_button;
      MaterialButton volumeUpButton = ViewBindings.findChildViewById(rootView, id);
      if (volumeUpButton == null) {
        break missingId;
      }

      // Reached only after all twelve lookups pass, so every argument is non-null here.
      return new RemoteControlMediaBinding((ConstraintLayout) rootView, channelDownButton,
          channelLabel, channelUpButton, forwardButton, muteButton, playpauseButton, recButton,
          rewindButton, volumeDownButton, volumeLabel, volumeUpButton);
    }
    // Reached only through a break. For example, with mute_button absent, the four earlier lookups
    // pass, id is mute_button and the message names it. This holds even if rec_button is also
    // absent, because checking stops at the first gap. getResourceName gives the
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
