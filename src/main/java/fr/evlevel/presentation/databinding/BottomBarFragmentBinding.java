/*
 * Wraps the inflated bottom bar layout and exposes its bottom navigation view; inflate builds the
 * view tree and hands it to bind, which checks that the required children exist before creating
 * the binding.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import fr.evlevel.network.R;

/** The view binding class for the layout bottom_bar_fragment */
public final class BottomBarFragmentBinding {
  public final BottomNavigationView bottomNavigation;

  public BottomBarFragmentBinding(BottomNavigationView bottomNavigationView) {
    this.bottomNavigation = bottomNavigationView;
  }

  public static BottomBarFragmentBinding inflate(LayoutInflater layoutInflater) {
    // Inflates with no parent and without attaching, so the caller decides where the returned tree
    // goes.
    return bind(layoutInflater.inflate(R.layout.bottom_bar_fragment, null, false));
  }

  public static BottomBarFragmentBinding bind(View view) {
    // missingId tracks the lookup in progress, so the exception names whichever required child was
    // not found first.
    int missingId = R.id.bottomContent;
    if ((CoordinatorLayout) ViewBindings.findChildViewById(view, R.id.bottomContent) != null) {
      missingId = R.id.bottom_navigation;
      BottomNavigationView bottomNavigationView = (BottomNavigationView) ViewBindings.findChildViewById(view, R.id.bottom_navigation);
      if (bottomNavigationView != null) {
        // The root view must be a LinearLayout or this cast throws.
        LinearLayout rootView = (LinearLayout) view;
        return new BottomBarFragmentBinding(bottomNavigationView);
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
  }
}
