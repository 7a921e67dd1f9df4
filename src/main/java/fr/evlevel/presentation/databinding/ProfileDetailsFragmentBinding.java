/*
 * Binds the profile details screen, rooted in a FrameLayout, to its buttons, list and scroll view,
 * plus three nested bindings for the app bar, the empty state and the holidays warning card. bind
 * checks nine children in a fixed order, and a plain view missing here throws with its resource
 * name. Each included layout is handed at once to its own binding's bind, so any exception from
 * those calls surfaces before later views are checked. inflate creates the layout with no parent
 * and delegates to bind.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.evlevel.lib.ui.components.databinding.DismissibleWarningCardBinding;
import fr.evlevel.lib.ui.core.view.list.OverScrollingRecyclerView;
import fr.evlevel.network.R;

public final class ProfileDetailsFragmentBinding {
  /**
   * A nested binding built by ProfileAppBarBinding.bind, which also requires the app bar's root to
   * be a StatefullAppBarLayout.
   */
  @NonNull
  public final ProfileAppBarBinding profileAppBar;

  @NonNull
  public final MaterialButton profileDetailsCreateButton;

  @NonNull
  public final ProfileDetailsEmptyBinding profileDetailsEmpty;

  @NonNull
  public final DismissibleWarningCardBinding profileDetailsHolidaysWarning;

  @NonNull
  public final OverScrollingRecyclerView profileDetailsList;

  @NonNull
  public final NestedScrollView profileDetailsMainScroll;

  @NonNull
  public final MaterialButton profileDetailsPauseButton;

  public ProfileDetailsFragmentBinding(@NonNull ProfileAppBarBinding profileAppBar,
      @NonNull MaterialButton profileDetailsCreateButton,
      @NonNull ProfileDetailsEmptyBinding profileDetailsEmpty,
      @NonNull DismissibleWarningCardBinding profileDetailsHolidaysWarning,
      @NonNull OverScrollingRecyclerView profileDetailsList,
      @NonNull NestedScrollView profileDetailsMainScroll,
      @NonNull MaterialButton profileDetailsPauseButton) {
    this.profileAppBar = profileAppBar;
    this.profileDetailsCreateButton = profileDetailsCreateButton;
    this.profileDetailsEmpty = profileDetailsEmpty;
    this.profileDetailsHolidaysWarning = profileDetailsHolidaysWarning;
    this.profileDetailsList = profileDetailsList;
    this.profileDetailsMainScroll = profileDetailsMainScroll;
    this.profileDetailsPauseButton = profileDetailsPauseButton;
  }

  @NonNull
  public static ProfileDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.profile_details_fragment, null, false);
    return bind(root);
  }

  @NonNull
  public static ProfileDetailsFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The inner frame layout, and further down the coordinator content view, are required for
      // bind to succeed, yet neither is stored.
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.profileAppBar;
      View profileAppBar = ViewBindings.findChildViewById(rootView, id);
      if (profileAppBar == null) {
        break missingId;
      }
      // Calling the nested bind here means a missing toolbar or space inside the app bar throws
      // with that nested ID, for example one ending in id/space, rather than with any ID from this
      // layout.
      ProfileAppBarBinding binding_profileAppBar = ProfileAppBarBinding.bind(profileAppBar);

      id = R.id.profileDetailsContent;
      CoordinatorLayout profileDetailsContent = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailsContent == null) {
        break missingId;
      }

      id = R.id.profileDetailsCreateButton;
      MaterialButton profileDetailsCreateButton = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailsCreateButton == null) {
        break missingId;
      }

      id = R.id.profileDetailsEmpty;
      View profileDetailsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailsEmpty == null) {
        break missingId;
      }
      ProfileDetailsEmptyBinding binding_profileDetailsEmpty = ProfileDetailsEmptyBinding.bind(profileDetailsEmpty);

      id = R.id.profile_details_holidays_warning;
      View profileDetailsHolidaysWarning = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailsHolidaysWarning == null) {
        break missingId;
      }
      // The warning card is wrapped by DismissibleWarningCardBinding.bind and that binding is
      // stored, so callers reach the card's views through it.
      DismissibleWarningCardBinding binding_profileDetailsHolidaysWarning = DismissibleWarningCardBinding.bind(profileDetailsHolidaysWarning);

      id = R.id.profileDetailsList;
      OverScrollingRecyclerView profileDetailsList = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailsList == null) {
        break missingId;
      }

      id = R.id.profileDetailsMainScroll;
      NestedScrollView profileDetailsMainScroll = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailsMainScroll == null) {
        break missingId;
      }

      id = R.id.profileDetailsPauseButton;
      MaterialButton profileDetailsPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailsPauseButton == null) {
        break missingId;
      }

      // The root view is required to be a FrameLayout.
      FrameLayout root = (FrameLayout) rootView;
      // The cast runs after all nine lookups, so a wrong root type throws ClassCastException
      // rather than a missing-view error; the cast result is kept in no field.
      return new ProfileDetailsFragmentBinding(binding_profileAppBar,
          profileDetailsCreateButton, binding_profileDetailsEmpty,
          binding_profileDetailsHolidaysWarning, profileDetailsList, profileDetailsMainScroll,
          profileDetailsPauseButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
