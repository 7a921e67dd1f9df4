/*
 * Binds the empty-state item of the port-forward list, exposing only its add button. bind looks up
 * the button first and then casts the root to LinearLayout, so a missing button is reported by ID
 * before a wrong root type is ever checked.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.evlevel.network.R;

public final class PortForwardEmptyItemBinding {
  @NonNull
  public final MaterialButton addButton;

  public PortForwardEmptyItemBinding(@NonNull MaterialButton addButton) {
    this.addButton = addButton;
  }

  @NonNull
  public static PortForwardEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.port_forward_empty_item, null, false));
  }

  @NonNull
  public static PortForwardEmptyItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_button;
      MaterialButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout
      LinearLayout root = (LinearLayout) rootView;

      return new PortForwardEmptyItemBinding(addButton);
    }
    // add_button is the only lookup that can break out, so this message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
