/*
 * Checks that the empty-state layout of the MAC filter screen contains its button and its
 * description text, and returns a binding with no fields when both are present.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.evlevel.network.R;

public final class MacFilterEmptyBinding {
  @NonNull
  public static MacFilterEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.mac_filter_empty, null, false));
  }

  @NonNull
  public static MacFilterEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.macFilterEmptyButton;
      MaterialButton macFilterEmptyButton = ViewBindings.findChildViewById(rootView, id);
      if (macFilterEmptyButton == null) {
        break missingId;
      }

      id = R.id.macFilterEmptyDesc;
      TextView macFilterEmptyDesc = ViewBindings.findChildViewById(rootView, id);
      if (macFilterEmptyDesc == null) {
        break missingId;
      }

      // The two lookups only gate construction; the returned object keeps no reference to either
      // view.
      return new MacFilterEmptyBinding();
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If the button exists but the description does not, id still equals R.id.macFilterEmptyDesc
    // here, so the message names the description.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
