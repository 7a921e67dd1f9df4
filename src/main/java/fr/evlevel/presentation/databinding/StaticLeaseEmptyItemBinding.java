/*
 * Binds the empty-state row for static leases, keeping its add button. bind throws a
 * NullPointerException with the button's resource name if the root has no such child, and
 * otherwise requires the root to be a LinearLayout. inflate builds the row from the layout with no
 * parent.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.evlevel.network.R;

public final class StaticLeaseEmptyItemBinding {
  public final MaterialButton addButton;

  public StaticLeaseEmptyItemBinding(MaterialButton addButton) {
    this.addButton = addButton;
  }

  public static StaticLeaseEmptyItemBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.static_lease_empty_item, null, false));
  }

  public static StaticLeaseEmptyItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.add_button;
      MaterialButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      LinearLayout root = (LinearLayout) rootView;
      // Reached only after the button is found, so the missing-view message takes precedence over
      // a ClassCastException from the cast above.
      return new StaticLeaseEmptyItemBinding(addButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
