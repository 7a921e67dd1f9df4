/*
 * Binds the wifi sharing home screen. It exposes the app bar, content coordinator, the button for
 * creating guest access, the network name, band and indicator with their card, and the tabs and
 * view pager. bind checks ten child ids in a fixed order and throws a NullPointerException that
 * names the first missing one. It then requires a FrameLayout root and builds the instance from
 * nine of the views. inflate creates the tree with no parent and delegates to bind. All fields are
 * final and set only by the constructor.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import fr.evlevel.lib.ui.core.view.appbar.StatefullAppBarLayout;
import fr.evlevel.lib.ui.view.coordinator.ScrollStateCoordinatorLayout;
import fr.evlevel.network.R;

public final class WifiSharingHomeFragmentBinding {
  @NonNull public final StatefullAppBarLayout wifiSharingHomeAppBarLayout;

  @NonNull public final ScrollStateCoordinatorLayout wifiSharingHomeContent;

  @NonNull public final ExtendedFloatingActionButton wifiSharingHomeCreateGuestAccessButton;

  @NonNull public final TextView wifiSharingHomeNetworkBand;

  @NonNull public final ImageView wifiSharingHomeNetworkIndicator;

  @NonNull public final TextView wifiSharingHomeNetworkName;

  @NonNull public final MaterialCardView wifiSharingHomeNetworkNameCard;

  /**
   * The tabs and the pager are stored as separate fields; nothing in this class links them to each
   * other.
   */
  @NonNull public final TabLayout wifiSharingHomeTabs;

  @NonNull public final ViewPager2 wifiSharingHomeViewPager;

  /**
   * Stores the nine views as given and checks nothing. Only bind guarantees that each one exists
   * in the layout.
   */
  public WifiSharingHomeFragmentBinding(
      @NonNull StatefullAppBarLayout wifiSharingHomeAppBarLayout,
      @NonNull ScrollStateCoordinatorLayout wifiSharingHomeContent,
      @NonNull ExtendedFloatingActionButton wifiSharingHomeCreateGuestAccessButton,
      @NonNull TextView wifiSharingHomeNetworkBand, @NonNull ImageView wifiSharingHomeNetworkIndicator,
      @NonNull TextView wifiSharingHomeNetworkName,
      @NonNull MaterialCardView wifiSharingHomeNetworkNameCard,
      @NonNull TabLayout wifiSharingHomeTabs, @NonNull ViewPager2 wifiSharingHomeViewPager) {
    this.wifiSharingHomeAppBarLayout = wifiSharingHomeAppBarLayout;
    this.wifiSharingHomeContent = wifiSharingHomeContent;
    this.wifiSharingHomeCreateGuestAccessButton = wifiSharingHomeCreateGuestAccessButton;
    this.wifiSharingHomeNetworkBand = wifiSharingHomeNetworkBand;
    this.wifiSharingHomeNetworkIndicator = wifiSharingHomeNetworkIndicator;
    this.wifiSharingHomeNetworkName = wifiSharingHomeNetworkName;
    this.wifiSharingHomeNetworkNameCard = wifiSharingHomeNetworkNameCard;
    this.wifiSharingHomeTabs = wifiSharingHomeTabs;
    this.wifiSharingHomeViewPager = wifiSharingHomeViewPager;
  }

  @NonNull
  public static WifiSharingHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root's layout_ attributes are not applied and
    // the caller must attach the returned root.
    return bind(inflater.inflate(R.layout.wifi_sharing_home_fragment, null, false));
  }

  @NonNull
  public static WifiSharingHomeFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the failing resource, so the code after the block reports exactly
    // that child.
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

      id = R.id.wifiSharingHomeCreateGuestAccessButton;
      ExtendedFloatingActionButton wifiSharingHomeCreateGuestAccessButton = ViewBindings.findChildViewById(rootView, id);
      if (wifiSharingHomeCreateGuestAccessButton == null) {
        break missingId;
      }

      id = R.id.wifiSharingHomeNetworkBand;
      TextView wifiSharingHomeNetworkBand = ViewBindings.findChildViewById(rootView, id);
      if (wifiSharingHomeNetworkBand == null) {
        break missingId;
      }

      id = R.id.wifiSharingHomeNetworkIndicator;
      ImageView wifiSharingHomeNetworkIndicator = ViewBindings.findChildViewById(rootView, id);
      if (wifiSharingHomeNetworkIndicator == null) {
        break missingId;
      }

      id = R.id.wifiSharingHomeNetworkName;
      TextView wifiSharingHomeNetworkName = ViewBindings.findChildViewById(rootView, id);
      if (wifiSharingHomeNetworkName == null) {
        break missingId;
      }

      id = R.id.wifiSharingHomeNetworkNameCard;
      MaterialCardView wifiSharingHomeNetworkNameCard = ViewBindings.findChildViewById(rootView, id);
      if (wifiSharingHomeNetworkNameCard == null) {
        break missingId;
      }

      id = R.id.wifiSharingHomeTabs;
      TabLayout wifiSharingHomeTabs = ViewBindings.findChildViewById(rootView, id);
      if (wifiSharingHomeTabs == null) {
        break missingId;
      }

      // The toolbar must be present for bind to succeed, but it is not passed to the constructor,
      // so this binding gives no access to it.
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

      // Throws ClassCastException if the root is not a FrameLayout, even when all ten children
      // were found.
      FrameLayout framelayout = (FrameLayout) rootView;

      return new WifiSharingHomeFragmentBinding(wifiSharingHomeAppBarLayout,
          wifiSharingHomeContent, wifiSharingHomeCreateGuestAccessButton, wifiSharingHomeNetworkBand,
          wifiSharingHomeNetworkIndicator, wifiSharingHomeNetworkName, wifiSharingHomeNetworkNameCard,
          wifiSharingHomeTabs, wifiSharingHomeViewPager);
    }
    // Example: if the tabs and the pager are both missing, the tabs are checked first, so id holds
    // R.id.wifiSharingHomeTabs and the message ends in id/wifiSharingHomeTabs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
