/*
 * Binds the phone_header layout, whose root must be an AppBarLayout holding a collapsing toolbar
 * with tabs. bind requires five children in a fixed order: header image, number location view,
 * tabs, toolbar, then the collapsing layout. It throws on the first missing one. Only the location
 * view, the tabs and the collapsing layout are stored. PhoneFragmentBinding reaches this class by
 * calling bind on its included header view.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import fr.evlevel.network.R;

public final class PhoneHeaderBinding {
  /**
   * Typed only as View, so a caller that needs a more specific widget must cast it.
   */
  @NonNull
  public final View phoneNumberLocation;

  @NonNull
  public final TabLayout phoneTabs;

  @NonNull
  public final CollapsingToolbarLayout phoneToolbarLayout;

  public PhoneHeaderBinding(@NonNull final View phoneNumberLocation,
      @NonNull final TabLayout phoneTabs,
      @NonNull final CollapsingToolbarLayout phoneToolbarLayout) {
    this.phoneNumberLocation = phoneNumberLocation;
    this.phoneTabs = phoneTabs;
    this.phoneToolbarLayout = phoneToolbarLayout;
  }

  @NonNull
  public static PhoneHeaderBinding inflate(@NonNull final LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.phone_header, null, false));
  }

  @NonNull
  public static PhoneHeaderBinding bind(@NonNull final View rootView) {
    // Breaks out with the ID of the first missing required view.
    int id;
    missingId: {
      id = R.id.phone_logs_header_image;
      final ImageView phoneLogsHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (phoneLogsHeaderImage == null) {
        break missingId;
      }

      id = R.id.phoneNumberLocation;
      final View phoneNumberLocation = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLocation == null) {
        break missingId;
      }

      id = R.id.phoneTabs;
      final TabLayout phoneTabs = ViewBindings.findChildViewById(rootView, id);
      if (phoneTabs == null) {
        break missingId;
      }

      // The toolbar must be present for bind to succeed, even though the binding keeps no
      // reference to it.
      id = R.id.phoneToolbar;
      final MaterialToolbar phoneToolbar = ViewBindings.findChildViewById(rootView, id);
      if (phoneToolbar == null) {
        break missingId;
      }

      id = R.id.phoneToolbarLayout;
      final CollapsingToolbarLayout phoneToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneToolbarLayout == null) {
        break missingId;
      }

      // The root must be an AppBarLayout.
      final AppBarLayout root = (AppBarLayout) rootView;
      // All five lookups run before the root cast, so a missing child is reported as a
      // NullPointerException before a wrong root type can raise ClassCastException.
      return new PhoneHeaderBinding(phoneNumberLocation, phoneTabs, phoneToolbarLayout);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
