/*
 * Checks that a view contains an appBarLayout and a mainToolbar, then returns an empty binding.
 * There is no inflate method, so it binds only views that were laid out elsewhere.
 */
package fr.evlevel.lib.ui.components.databinding;

import android.view.View;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import fr.evlevel.network.R;

public final class AppBarBinding {
  public static AppBarBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.mainToolbar;
      MaterialToolbar mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }

      // No cast of the root is made, so any root type is accepted as long as both children are
      // found.
      return new AppBarBinding();
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
