/*
 * Binds the phone_fragment layout, exposing the header as its own nested binding next to the
 * ViewPager2. bind checks phoneContent, then the header, then the pager. It binds the header's
 * included view as soon as it is found, through PhoneHeaderBinding.bind, so a fault inside the
 * header surfaces before the pager is checked.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import fr.evlevel.network.R;

public final class PhoneFragmentBinding {
  @NonNull
  public final PhoneHeaderBinding phoneHeader;

  @NonNull
  public final ViewPager2 phoneViewPager;

  public PhoneFragmentBinding(@NonNull final PhoneHeaderBinding phoneHeader,
      @NonNull final ViewPager2 phoneViewPager) {
    this.phoneHeader = phoneHeader;
    this.phoneViewPager = phoneViewPager;
  }

  @NonNull
  public static PhoneFragmentBinding inflate(@NonNull final LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.phone_fragment, null, false));
  }

  @NonNull
  public static PhoneFragmentBinding bind(@NonNull final View rootView) {
    // Breaks out with the ID of the first missing required view.
    int id;
    missingId: {
      id = R.id.phoneContent;
      final CoordinatorLayout phoneContent = ViewBindings.findChildViewById(rootView, id);
      if (phoneContent == null) {
        break missingId;
      }

      id = R.id.phoneHeader;
      final View phoneHeader = ViewBindings.findChildViewById(rootView, id);
      if (phoneHeader == null) {
        break missingId;
      }
      // PhoneHeaderBinding.bind runs its own checks on this subtree. It throws its own
      // missing-view exception, naming a header child, before phoneViewPager is looked up.
      final PhoneHeaderBinding binding_phoneHeader = PhoneHeaderBinding.bind(phoneHeader);

      id = R.id.phoneViewPager;
      final ViewPager2 phoneViewPager = ViewBindings.findChildViewById(rootView, id);
      if (phoneViewPager == null) {
        break missingId;
      }

      // The root must be a FrameLayout.
      final FrameLayout root = (FrameLayout) rootView;
      // The CoordinatorLayout is required but not kept; only the header binding and the pager
      // reach the constructor.
      return new PhoneFragmentBinding(binding_phoneHeader, phoneViewPager);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
