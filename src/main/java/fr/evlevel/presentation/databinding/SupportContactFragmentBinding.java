/*
 * Binds the support contact layout to its single contact button and fails at once when that button
 * is absent. inflate creates the tree unattached and hands it to bind, which does the lookup and
 * then checks that the root is a NestedScrollView.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.evlevel.network.R;

public final class SupportContactFragmentBinding {
  public final MaterialButton contactButton;

  public SupportContactFragmentBinding(MaterialButton contactButton) {
    this.contactButton = contactButton;
  }

  public static SupportContactFragmentBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.support_contact_fragment, null, false));
  }

  public static SupportContactFragmentBinding bind(View rootView) {
    // Look up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.contact_button;
      MaterialButton contactButton = ViewBindings.findChildViewById(rootView, id);
      if (contactButton == null) {
        break missingId;
      }

      // A root of any other type throws ClassCastException here, but only after the button lookup
      // has already succeeded.
      NestedScrollView root = (NestedScrollView) rootView;

      return new SupportContactFragmentBinding(contactButton);
    }
    // The resource name of contact_button is resolved through the root's resources, so the message
    // reads as a name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
