/*
 * Wraps the profile list fragment layout: a FrameLayout root with an included empty-state layout
 * and an OverScrollingRecyclerView of profiles. bind finds the included view and binds it through
 * ProfileListEmptyBinding. It then finds the list, casts the root and returns both. A missing id
 * at either level ends in a NullPointerException naming it.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.lib.ui.core.view.list.OverScrollingRecyclerView;
import fr.evlevel.network.R;

public final class ProfileListFragmentBinding {
  /**
   * Nested binding of the included empty layout, giving access to its button and text.
   */
  @NonNull
  public final ProfileListEmptyBinding profileListEmpty;

  @NonNull
  public final OverScrollingRecyclerView profilesView;

  public ProfileListFragmentBinding(@NonNull ProfileListEmptyBinding profileListEmpty,
      @NonNull OverScrollingRecyclerView profilesView) {
    this.profileListEmpty = profileListEmpty;
    this.profilesView = profilesView;
  }

  @NonNull
  public static ProfileListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.profile_list_fragment, null, false);
    return bind(root);
  }

  @NonNull
  public static ProfileListFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.profileListEmpty;
      View profileListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (profileListEmpty == null) {
        break missingId;
      }
      // Failures inside the nested bind name the inner id: if the included layout lacks
      // profileListEmptyButton, the message names profileListEmptyButton, not profileListEmpty.
      ProfileListEmptyBinding becEmpty = ProfileListEmptyBinding.bind(profileListEmpty);

      id = R.id.profilesView;
      OverScrollingRecyclerView profilesView = ViewBindings.findChildViewById(rootView, id);
      if (profilesView == null) {
        break missingId;
      }

      // The root view must be a FrameLayout
      FrameLayout rootLayout = (FrameLayout) rootView;

      // Reached only after both lookups and the FrameLayout cast have passed.
      return new ProfileListFragmentBinding(becEmpty, profilesView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
