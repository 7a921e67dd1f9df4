package presentation.databinding;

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

/**
 * Holds the views of profile_details_fragment. It nests three sub-bindings: the app bar, the empty
 * state and the holidays warning card. Each of these can throw with its own inner ID.
 */
public final class ProfileDetailsFragmentBinding {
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
    return bind(inflater.inflate(R.layout.profile_details_fragment, null, false));
  }

  @NonNull
  public static ProfileDetailsFragmentBinding bind(@NonNull View rootView) {
    // Holds the ID of the first missing view for the error message.
    int id;
    // Lookup order is frameLayout, profileAppBar, profileDetailsContent, create button, empty
    // state, holidays warning, list, main scroll, pause button. The first missing view stops the
    // search.
    missingId: {
      // frameLayout and profileDetailsContent are required, so bind throws without them, but
      // neither is stored.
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
      // ProfileAppBarBinding.bind casts this view to StatefullAppBarLayout, so the view with this
      // ID must be that type itself.
      ProfileAppBarBinding binding_profileAppBar = ProfileAppBarBinding.bind(profileAppBar);

      id = R.id.profileDetailsContent;
      CoordinatorLayout profileDetailsContent = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailsContent == null) {
        break missingId;
      }

      MaterialButton profileDetailsCreateButton;
      id = R.id.profileDetailsCreateButton;
      profileDetailsCreateButton = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailsCreateButton == null) {
        break missingId;
      }

      View profileDetailsEmpty;
      id = R.id.profileDetailsEmpty;
      profileDetailsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailsEmpty == null) {
        break missingId;
      }
      // ProfileDetailsEmptyBinding.bind casts this view to LinearLayout and requires
      // profileDetailsEmptyButton inside it.
      ProfileDetailsEmptyBinding binding_profileDetailsEmpty = ProfileDetailsEmptyBinding.bind(profileDetailsEmpty);

      View profileDetailsHolidaysWarning;
      // The layout ID is profile_details_holidays_warning. It is not the camelCase field name.
      id = R.id.profile_details_holidays_warning;
      profileDetailsHolidaysWarning = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailsHolidaysWarning == null) {
        break missingId;
      }
      // The card's inner views are checked inside DismissibleWarningCardBinding.bind. A failure
      // there surfaces before profileDetailsList is searched.
      DismissibleWarningCardBinding binding_profileDetailsHolidaysWarning = DismissibleWarningCardBinding.bind(profileDetailsHolidaysWarning);

      OverScrollingRecyclerView profileDetailsList;
      id = R.id.profileDetailsList;
      profileDetailsList = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailsList == null) {
        break missingId;
      }

      NestedScrollView profileDetailsMainScroll;
      id = R.id.profileDetailsMainScroll;
      profileDetailsMainScroll = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailsMainScroll == null) {
        break missingId;
      }

      MaterialButton profileDetailsPauseButton;
      id = R.id.profileDetailsPauseButton;
      profileDetailsPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailsPauseButton == null) {
        break missingId;
      }

      // The root must be a FrameLayout.
      FrameLayout root = (FrameLayout) rootView;
      // The root is cast to FrameLayout last and not stored. The frameLayout found above is a
      // separate child view, because lookups search the root's children.
      return new ProfileDetailsFragmentBinding(binding_profileAppBar,
          profileDetailsCreateButton, binding_profileDetailsEmpty,
          binding_profileDetailsHolidaysWarning, profileDetailsList, profileDetailsMainScroll,
          profileDetailsPauseButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
