/*
 * Wraps the empty profile list layout, exposing a LinearLayout root, a button and a text view.
 * bind finds the button, then the text, then casts the root while building the binding. A missing
 * child throws a NullPointerException naming its id. ProfileListFragmentBinding also calls this
 * bind for its included empty view.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.network.R;

public final class ProfileListEmptyBinding {
  /**
   * Filled from the root passed to bind, cast to LinearLayout in the constructor call.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button profileListEmptyButton;

  @NonNull
  public final TextView profileListEmptyText;

  public ProfileListEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull Button profileListEmptyButton, @NonNull TextView profileListEmptyText) {
    this.rootView = rootView;
    this.profileListEmptyButton = profileListEmptyButton;
    this.profileListEmptyText = profileListEmptyText;
  }

  @NonNull
  public static ProfileListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.profile_list_empty, null, false);
    return bind(root);
  }

  /**
   * Called on an included subtree as well as on inflated roots, so its missing-id message can
   * surface through a parent binding.
   */
  @NonNull
  public static ProfileListEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      // The cast happens only after both children are found, so a missing child is reported by id
      // first and a wrong root type throws ClassCastException afterwards.
      return new ProfileListEmptyBinding((LinearLayout) rootView, profileListEmptyButton,
          profileListEmptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
