/*
 * Binds the profile list fragment layout, whose included empty state is wrapped in a
 * ProfileListEmptyBinding and whose over-scrolling recycler view shows the profiles. bind resolves
 * the include first and binds it, then finds the list, and finally checks that the root is a
 * FrameLayout. The first missing child stops it with a NullPointerException naming that id.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.lib.ui.core.view.list.OverScrollingRecyclerView;
import fr.evlevel.network.R;

public final class ProfileListFragmentBinding {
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
    // The inflated root is detached because no parent is passed.
    return bind(inflater.inflate(R.layout.profile_list_fragment, null, false));
  }

  @NonNull
  public static ProfileListFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.profileListEmpty;
      View profileListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (profileListEmpty == null) {
        break missingId;
      }
      // ProfileListEmptyBinding.bind checks its own button and text. If either is missing, its
      // exception names that inner view before profilesView is even checked.
      ProfileListEmptyBinding binding_profileListEmpty = ProfileListEmptyBinding.bind(profileListEmpty);

      id = R.id.profilesView;
      OverScrollingRecyclerView profilesView = ViewBindings.findChildViewById(rootView, id);
      if (profilesView == null) {
        break missingId;
      }

      // The root type is checked last, so missing children are reported before a
      // ClassCastException for a root that is not a FrameLayout.
      FrameLayout view = (FrameLayout) rootView;

      return new ProfileListFragmentBinding(binding_profileListEmpty, profilesView);
    }
    // id holds either profileListEmpty or profilesView here. Failures inside the nested bind never
    // reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
