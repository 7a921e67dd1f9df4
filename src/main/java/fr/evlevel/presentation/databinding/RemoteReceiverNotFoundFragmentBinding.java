/*
 * Binds the receiver-not-found screen. inflate creates a detached tree, and bind requires a
 * settings_button descendant, returning a holder that exposes only that button. The root must be a
 * LinearLayout, which is checked by a cast, and it is not stored in the binding.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.evlevel.network.R;

public final class RemoteReceiverNotFoundFragmentBinding {
  public final MaterialButton settingsButton;

  public RemoteReceiverNotFoundFragmentBinding(MaterialButton settingsButton) {
    this.settingsButton = settingsButton;
  }

  public static RemoteReceiverNotFoundFragmentBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.remote_receiver_not_found_fragment, null, false));
  }

  /**
   * The button must also be a MaterialButton, since the typed assignment casts the view found.
   */
  public static RemoteReceiverNotFoundFragmentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.settings_button;
      MaterialButton settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      // The root view must be a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      return new RemoteReceiverNotFoundFragmentBinding(settingsButton);
    }
    // With a single lookup, id here is always settings_button; a root of the wrong type fails
    // earlier with ClassCastException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
