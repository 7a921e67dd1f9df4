/*
 * Checks that the sticky-button screen has its expected structure: a FrameLayout root holding a
 * coordinator, a content stub and a StickyButton. The binding has no fields, so bind only
 * validates the tree and returns an empty instance, and inflate inflates the layout and then
 * validates it.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.lib.ui.base.buttons.StickyButton;
import fr.evlevel.network.R;

public final class StickyButtonFragmentBinding {
  /**
   * Holds no state, so every instance is interchangeable.
   */
  public StickyButtonFragmentBinding() {
  }

  @NonNull
  public static StickyButtonFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.sticky_button_fragment, null, false));
  }

  @NonNull
  public static StickyButtonFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.appBarCoordinatorLayout;
      CoordinatorLayout appBarCoordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarCoordinatorLayout == null) {
        break missingId;
      }

      id = R.id.content_stub;
      // The stub must still be in the tree. ViewStub.inflate removes the stub from its parent, so
      // unless the inflated view carries this id, the lookup returns null afterwards and bind
      // fails.
      ViewStub contentStub = ViewBindings.findChildViewById(rootView, id);
      if (contentStub == null) {
        break missingId;
      }

      id = R.id.sticky_button;
      StickyButton stickyButton = ViewBindings.findChildViewById(rootView, id);
      if (stickyButton == null) {
        break missingId;
      }

      // The cast follows the three lookups, so a wrong root type surfaces only when all children
      // exist.
      FrameLayout frameLayout = (FrameLayout) rootView;

      return new StickyButtonFragmentBinding();
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
