/*
 * Binds the home screen layout, whose FrameLayout root holds the app bar, a device container, a
 * scrolling device list, a "my devices" button and a warning card. Two of these are included
 * layouts: bind finds each include's root by id and passes it to that layout's own bind, so their
 * required views are checked too. Other ids are only checked for presence. The first missing id
 * stops binding with a NullPointerException naming it.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.evlevel.lib.ui.components.databinding.DismissibleWarningCardBinding;
import fr.evlevel.network.R;

public final class HomeFragmentBinding {
  /**
   * A nested binding built by HomeAppBarBinding.bind on the included app bar view, not a raw view.
   */
  @NonNull
  public final HomeAppBarBinding homeAppBar;

  @NonNull
  public final ConstraintLayout homeContainer;

  @NonNull
  public final NestedScrollView homeDeviceScrollView;

  @NonNull
  public final Flow homeDevices;

  @NonNull
  public final MaterialButton homeMyDevices;

  @NonNull
  public final DismissibleWarningCardBinding homeWarning;

  /**
   * Assigned by bind after construction; the constructor does not take the root.
   */
  private FrameLayout rootView;

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  public HomeFragmentBinding(@NonNull final HomeAppBarBinding homeAppBar,
      @NonNull final ConstraintLayout homeContainer,
      @NonNull final NestedScrollView homeDeviceScrollView, @NonNull final Flow homeDevices,
      @NonNull final MaterialButton homeMyDevices,
      @NonNull final DismissibleWarningCardBinding homeWarning) {
    this.homeAppBar = homeAppBar;
    this.homeContainer = homeContainer;
    this.homeDeviceScrollView = homeDeviceScrollView;
    this.homeDevices = homeDevices;
    this.homeMyDevices = homeMyDevices;
    this.homeWarning = homeWarning;
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // content is required but not kept: binding fails without it, yet nothing exposes it.
      id = R.id.content;
      CoordinatorLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.home_app_bar;
      View homeAppBar = ViewBindings.findChildViewById(rootView, id);
      if (homeAppBar == null) {
        break missingId;
      }
      // May itself throw, naming a missing app bar child rather than home_app_bar, and needs the
      // included root to be a LinearLayout.
      HomeAppBarBinding binding_homeAppBar = HomeAppBarBinding.bind(homeAppBar);

      id = R.id.homeContainer;
      ConstraintLayout homeContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeContainer == null) {
        break missingId;
      }

      id = R.id.homeDeviceScrollView;
      NestedScrollView homeDeviceScrollView = ViewBindings.findChildViewById(rootView, id);
      if (homeDeviceScrollView == null) {
        break missingId;
      }

      id = R.id.homeDevices;
      Flow homeDevices = ViewBindings.findChildViewById(rootView, id);
      if (homeDevices == null) {
        break missingId;
      }

      id = R.id.homeMyDevices;
      MaterialButton homeMyDevices = ViewBindings.findChildViewById(rootView, id);
      if (homeMyDevices == null) {
        break missingId;
      }

      id = R.id.homeWarning;
      View homeWarning = ViewBindings.findChildViewById(rootView, id);
      if (homeWarning == null) {
        break missingId;
      }
      // Delegates the warning card's own required-view checks; a failure there surfaces from that
      // bind, before the checks below the include run.
      DismissibleWarningCardBinding binding_homeWarning =
          DismissibleWarningCardBinding.bind(homeWarning);

      // The root must be a FrameLayout; the cast runs only after all lookups and nested binds
      // succeed.
      FrameLayout root = (FrameLayout) rootView;
      HomeFragmentBinding binding = new HomeFragmentBinding(binding_homeAppBar, homeContainer,
          homeDeviceScrollView, homeDevices, homeMyDevices, binding_homeWarning);
      binding.rootView = root;
      return binding;
    }
    // id still holds the last id assigned in the block, which is the one whose lookup returned
    // null.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull final LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.home_fragment, null, false));
  }
}
