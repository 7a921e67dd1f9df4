/*
 * Binds the home screen layout: an included app bar, a container, a scroll view, a Flow helper, a
 * my-devices button and a ViewStub for a repeater warning. bind resolves the six ids in order and
 * stops at the first missing one with a NullPointerException naming it. The included bar is
 * wrapped in its own binding as soon as it is found, so its failures surface before the later ids
 * are checked.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.evlevel.network.R;

public final class HomeFragmentBinding {
  /**
   * Binding of the included app bar layout rather than the bar's view; its children are reached
   * through this object.
   */
  @NonNull
  public final HomeAppBarBinding homeAppBar;

  @NonNull
  public final ConstraintLayout homeContainer;

  @NonNull
  public final NestedScrollView homeDeviceScrollView;

  /**
   * Flow is a ConstraintLayout helper that positions the views it references; those views are not
   * its children.
   */
  @NonNull
  public final Flow homeDevices;

  @NonNull
  public final MaterialButton homeMyDevices;

  /**
   * Refers to the stub itself. A ViewStub removes itself from its parent when inflated, so after
   * that this field points to a detached view.
   */
  @NonNull
  public final ViewStub homeRepeaterWarningStub;

  public HomeFragmentBinding(@NonNull HomeAppBarBinding homeAppBar,
      @NonNull ConstraintLayout homeContainer,
      @NonNull NestedScrollView homeDeviceScrollView, @NonNull Flow homeDevices,
      @NonNull MaterialButton homeMyDevices, @NonNull ViewStub homeRepeaterWarningStub) {
    this.homeAppBar = homeAppBar;
    this.homeContainer = homeContainer;
    this.homeDeviceScrollView = homeDeviceScrollView;
    this.homeDevices = homeDevices;
    this.homeMyDevices = homeMyDevices;
    this.homeRepeaterWarningStub = homeRepeaterWarningStub;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.home_fragment, null, false));
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.home_app_bar;
      // Looked up as a plain View because its typed children are resolved by
      // HomeAppBarBinding.bind just below.
      View homeAppBar = ViewBindings.findChildViewById(rootView, id);
      if (homeAppBar == null) {
        break missingId;
      }
      // Any exception from HomeAppBarBinding.bind propagates at once, before homeContainer and the
      // remaining ids are looked up.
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

      id = R.id.homeRepeaterWarningStub;
      ViewStub homeRepeaterWarningStub = ViewBindings.findChildViewById(rootView, id);
      if (homeRepeaterWarningStub == null) {
        break missingId;
      }

      // The root view passed in is not kept; only the six resolved children are.
      return new HomeFragmentBinding(binding_homeAppBar,
          homeContainer, homeDeviceScrollView, homeDevices, homeMyDevices,
          homeRepeaterWarningStub);
    }
    // For example, if only the stub is missing, the first five lookups pass and the message ends
    // with id/homeRepeaterWarningStub.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
