/*
 * Binds the empty-profile-list layout to its button and message text, and keeps the root as a
 * plain View. bind finds the button and text by id in that order, throwing a NullPointerException
 * naming the first one missing. A guideline is also looked up but is not required. The binding is
 * built only once both required children exist.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.network.R;

public final class ProfileListEmptyBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final Button profileListEmptyButton;

  @NonNull
  public final TextView profileListEmptyText;

  public ProfileListEmptyBinding(@NonNull View rootView, @NonNull Button profileListEmptyButton,
      @NonNull TextView profileListEmptyText) {
    // rootView is whatever view bind received, so any root type is accepted here.
    this.rootView = rootView;
    this.profileListEmptyButton = profileListEmptyButton;
    this.profileListEmptyText = profileListEmptyText;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root because no parent is given and attachToRoot is false.
    return bind(inflater.inflate(R.layout.profile_list_empty, null, false));
  }

  @NonNull
  public static ProfileListEmptyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // No null check follows and id is not set, so a layout without this guideline still binds.
      Guideline centerVertical = ViewBindings.findChildViewById(rootView, R.id.centerVertical);

      // id is assigned only from here on, so every break below reports a required view.
      id = R.id.profileListEmptyButton;
      Button profileListEmptyButton = ViewBindings.findChildViewById(rootView, id);
      if (profileListEmptyButton == null) {
        break missingId;
      }

      id = R.id.profileListEmptyText;
      TextView profileListEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (profileListEmptyText == null) {
        break missingId;
      }

      // rootView is passed without a cast, so the root's actual class does not matter.
      return new ProfileListEmptyBinding(rootView, profileListEmptyButton, profileListEmptyText);
    }
    // Example: if the button exists but the text does not, the message names profileListEmptyText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
