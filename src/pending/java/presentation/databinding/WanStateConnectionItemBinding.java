/*
 * Validates a WAN status item layout: bind requires a homeWanStatus child and a FrameLayout root,
 * and inflate creates the layout and hands it to bind. The returned object has no fields, so these
 * checks are its only effect.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import fr.evlevel.network.R;

public final class WanStateConnectionItemBinding {
  public static WanStateConnectionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.homeWanStatus;
      MaterialTextView homeWanStatus = ViewBindings.findChildViewById(rootView, id);
      if (homeWanStatus == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is any other type, and only after the child check
      // has passed.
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
