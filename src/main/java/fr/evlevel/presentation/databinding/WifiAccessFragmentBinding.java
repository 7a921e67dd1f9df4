/*
 * Binds the wifi_access_fragment screen: a network selector bound through
 * WifiSharingNetworkSelectorBinding, a password input, a scan text and two buttons. bind checks
 * ten ids in order and throws on the first one missing, giving its resource name. The two
 * guidelines, the separator, the inner scroll view and the password header must all be present but
 * are not kept as fields. The root must be a FrameLayout, but that is checked only after all ids
 * are found, so a layout with both problems reports the missing id.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import fr.evlevel.network.R;

public final class WifiAccessFragmentBinding {
  @NonNull
  public final WifiSharingNetworkSelectorBinding networkSelector;

  @NonNull
  public final TextInputLayout wifiAccessPassword;

  @NonNull
  public final MaterialButton wifiAccessQrCodeButton;

  @NonNull
  public final TextView wifiAccessScan;

  @NonNull
  public final MaterialButton wifiAccessShareButton;

  /**
   * The two MaterialButton parameters differ only by position. Swapping the QR code and share
   * buttons in a call would compile and give each field the other's view.
   */
  public WifiAccessFragmentBinding(
      @NonNull WifiSharingNetworkSelectorBinding networkSelector,
      @NonNull TextInputLayout wifiAccessPassword,
      @NonNull MaterialButton wifiAccessQrCodeButton, @NonNull TextView wifiAccessScan,
      @NonNull MaterialButton wifiAccessShareButton) {
    this.networkSelector = networkSelector;
    this.wifiAccessPassword = wifiAccessPassword;
    this.wifiAccessQrCodeButton = wifiAccessQrCodeButton;
    this.wifiAccessScan = wifiAccessScan;
    this.wifiAccessShareButton = wifiAccessShareButton;
  }

  @NonNull
  public static WifiAccessFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups start with the layout guidelines. If either one is missing, nothing after it
      // is checked and the exception names that guideline.
      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.networkSelector;
      View networkSelector = ViewBindings.findChildViewById(rootView, id);
      if (networkSelector == null) {
        break missingId;
      }
      // The selector is bound right after it is found, before the separator and the remaining ids
      // are looked up. The field holds this binding, not the raw selector view.
      WifiSharingNetworkSelectorBinding binding_networkSelector = WifiSharingNetworkSelectorBinding.bind(networkSelector);

      id = R.id.separator;
      // The separator is typed as a plain View, so any widget with this id satisfies the check.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.wifiAccessMainScroll;
      // This scroll view is found as a descendant of the root, so it sits inside the layout and is
      // not the layout's own root.
      NestedScrollView wifiAccessMainScroll = ViewBindings.findChildViewById(rootView, id);
      if (wifiAccessMainScroll == null) {
        break missingId;
      }

      id = R.id.wifiAccessPassword;
      TextInputLayout wifiAccessPassword = ViewBindings.findChildViewById(rootView, id);
      if (wifiAccessPassword == null) {
        break missingId;
      }

      id = R.id.wifiAccessPasswordHeader;
      TextView wifiAccessPasswordHeader = ViewBindings.findChildViewById(rootView, id);
      if (wifiAccessPasswordHeader == null) {
        break missingId;
      }

      id = R.id.wifiAccessQrCodeButton;
      MaterialButton wifiAccessQrCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (wifiAccessQrCodeButton == null) {
        break missingId;
      }

      id = R.id.wifiAccessScan;
      TextView wifiAccessScan = ViewBindings.findChildViewById(rootView, id);
      if (wifiAccessScan == null) {
        break missingId;
      }

      id = R.id.wifiAccessShareButton;
      MaterialButton wifiAccessShareButton = ViewBindings.findChildViewById(rootView, id);
      if (wifiAccessShareButton == null) {
        break missingId;
      }

      FrameLayout root = (FrameLayout) rootView;

      return new WifiAccessFragmentBinding(binding_networkSelector,
          wifiAccessPassword, wifiAccessQrCodeButton, wifiAccessScan, wifiAccessShareButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WifiAccessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.wifi_access_fragment, null, false));
  }
}
