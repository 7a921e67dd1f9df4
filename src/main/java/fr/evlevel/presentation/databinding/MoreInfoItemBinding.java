/*
 * Checks that a more-info item layout holds a change button, a name text and a picture, in that
 * order, and throws naming the first one absent. The binding it returns carries no fields, so it
 * gives callers no view references. The found views serve only the presence check.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.evlevel.network.R;

public final class MoreInfoItemBinding {
  public static MoreInfoItemBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.more_info_item, null, false));
  }

  public static MoreInfoItemBinding bind(View rootView) {
    // id always holds the view being looked up, so a break reports the missing one.
    int id;
    missingId: {
      id = R.id.networkChangeButton;
      MaterialButton networkChangeButton = ViewBindings.findChildViewById(rootView, id);
      if (networkChangeButton == null) {
        break missingId;
      }

      id = R.id.networkName;
      TextView networkName = ViewBindings.findChildViewById(rootView, id);
      if (networkName == null) {
        break missingId;
      }

      id = R.id.networkPicture;
      ImageView networkPicture = ViewBindings.findChildViewById(rootView, id);
      if (networkPicture == null) {
        break missingId;
      }

      // All three lookups succeeded, yet the returned object holds none of them.
      return new MoreInfoItemBinding();
    }
    // Reached only after a break, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
