/*
 * Binds the Wi-Fi sharing home screen layout, exposing its app bar, scroll-state content
 * coordinator, tabs and ViewPager2 as final fields. bind checks five child ids in a fixed order
 * and returns a binding only if each is found. Otherwise it throws a NullPointerException naming
 * the first absent id. inflate builds the layout without a parent and delegates to bind, so both
 * entry points apply the same checks.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import fr.evlevel.lib.ui.core.view.appbar.StatefullAppBarLayout;
import fr.evlevel.lib.ui.view.coordinator.ScrollStateCoordinatorLayout;
import fr.evlevel.network.R;

/** A view binding for {@link R.layout} */
public final class WifiSharingHomeFragmentBinding {
  @NonNull
  public final StatefullAppBarLayout wifiSharingHomeAppBarLayout;

  @NonNull
  public final ScrollStateCoordinatorLayout wifiSharingHomeContent;

  @NonNull
  public final TabLayout wifiSharingHomeTabs;

  @NonNull
  public final ViewPager2 wifiSharingHomeViewPager;

  public WifiSharingHomeFragmentBinding(@NonNull StatefullAppBarLayout wifiSharingHomeAppBarLayout,
      @NonNull ScrollStateCoordinatorLayout wifiSharingHomeContent,
      @NonNull TabLayout wifiSharingHomeTabs, @NonNull ViewPager2 wifiSharingHomeViewPager) {
    this.wifiSharingHomeAppBarLayout = wifiSharingHomeAppBarLayout;
    this.wifiSharingHomeContent = wifiSharingHomeContent;
    this.wifiSharingHomeTabs = wifiSharingHomeTabs;
    this.wifiSharingHomeViewPager = wifiSharingHomeViewPager;
  }

  @NonNull
  public static WifiSharingHomeFragmentBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that, after a break, it is exactly the id that was not
    // found. For example, if the tabs and the view pager are both absent, the search stops at
    // wifiSharingHomeTabs and only that id is reported.
    int id;
    missingId: {
      id = R.id.wifiSharingHomeAppBarLayout;
      StatefullAppBarLayout wifiSharingHomeAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (wifiSharingHomeAppBarLayout == null) {
        break missingId;
      }

      id = R.id.wifiSharingHomeContent;
      ScrollStateCoordinatorLayout wifiSharingHomeContent = ViewBindings.findChildViewById(rootView, id);
      if (wifiSharingHomeContent == null) {
        break missingId;
      }

      id = R.id.wifiSharingHomeTabs;
      TabLayout wifiSharingHomeTabs = ViewBindings.findChildViewById(rootView, id);
      if (wifiSharingHomeTabs == null) {
        break missingId;
      }

      // The toolbar must be present for bind to succeed, but it is not passed to the constructor
      // and is not reachable through the binding.
      id = R.id.wifiSharingHomeToolbar;
      MaterialToolbar wifiSharingHomeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (wifiSharingHomeToolbar == null) {
        break missingId;
      }

      id = R.id.wifiSharingHomeViewPager;
      ViewPager2 wifiSharingHomeViewPager = ViewBindings.findChildViewById(rootView, id);
      if (wifiSharingHomeViewPager == null) {
        break missingId;
      }

      // This cast makes bind throw ClassCastException when the layout's root is not a FrameLayout.
      // It runs only after all five children were found.
      FrameLayout root = (FrameLayout) rootView;
      return new WifiSharingHomeFragmentBinding(wifiSharingHomeAppBarLayout, wifiSharingHomeContent,
          wifiSharingHomeTabs, wifiSharingHomeViewPager);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WifiSharingHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the layout's own root comes back unattached. Its
    // layout_ attributes are not turned into layout parameters until it is added to a container.
    return bind(inflater.inflate(R.layout.wifi_sharing_home_fragment, null, false));
  }
}
