/*
 * Verifies that the wan_state_connection_item layout contains its status text and has a
 * FrameLayout root, then returns a binding that exposes no views. inflate creates the layout
 * without a parent. bind throws and names the status id when that view is absent.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import fr.evlevel.network.R;

public final class WanStateConnectionItemBinding {
  @NonNull
  public static WanStateConnectionItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view if it is missing.
    int id;
    missingId: {
      id = R.id.homeWanStatus;
      // This view is looked up only to require that it exists. The binding keeps no reference to
      // it, so callers must find it again to use it.
      MaterialTextView homeWanStatus = ViewBindings.findChildViewById(rootView, id);
      if (homeWanStatus == null) {
        break missingId;
      }

      FrameLayout root = (FrameLayout) rootView;

      return new WanStateConnectionItemBinding();
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WanStateConnectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.wan_state_connection_item, null, false));
  }
}
