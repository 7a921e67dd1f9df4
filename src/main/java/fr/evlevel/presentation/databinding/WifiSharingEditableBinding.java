/*
 * Wraps an inflated editable Wi-Fi sharing card so callers get its name text and rename button as
 * typed fields. inflate builds the layout with no parent and hands it to bind. bind looks up each
 * required child by id and throws at once if one is absent, so every binding it returns holds all
 * three views.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import fr.evlevel.network.R;

/** A view binding for {@link R.layout} */
public final class WifiSharingEditableBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final MaterialButton renameButton;

  public WifiSharingEditableBinding(@NonNull MaterialCardView rootView, @NonNull TextView name,
      @NonNull MaterialButton renameButton) {
    this.rootView = rootView;
    this.name = name;
    this.renameButton = renameButton;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiSharingEditableBinding bind(@NonNull View rootView) {
    // Holds the id being searched. After a break it is the id of the first view not found, and the
    // message names it. If both name and rename_button are absent, only name is reported.
    int id;
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rename_button;
      MaterialButton renameButton = ViewBindings.findChildViewById(rootView, id);
      if (renameButton == null) {
        break missingId;
      }

      // The card cast runs only after both children are found, so a missing child is reported
      // before a wrong root type raises ClassCastException.
      return new WifiSharingEditableBinding((MaterialCardView) rootView, name, renameButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WifiSharingEditableBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.wifi_sharing_editable, null, false));
  }
}
