/*
 * Binds the connect step of the Wi-Fi help flow. It holds a title, a description, a ViewPager2 for
 * images, a DynamicStyleButton and the boxConnectAlreadyConnectedButton text view. bind checks all
 * five under the root in a fixed order and keeps each one, so the fields map one to one onto the
 * lookups. A missing view stops bind with a NullPointerException that names its resource, and a
 * root that is not a ConstraintLayout fails at the final cast.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import fr.evlevel.lib.ui.base.buttons.DynamicStyleButton;
import fr.evlevel.network.R;

public final class HelpWifiConnectBinding {
  @NonNull
  public final TextView boxConnectAlreadyConnectedButton;

  @NonNull
  public final TextView boxConnectDesc;

  @NonNull
  public final ViewPager2 boxConnectImageViewPager;

  @NonNull
  public final DynamicStyleButton boxConnectMainButton;

  @NonNull
  public final TextView boxConnectTitle;

  /**
   * Stores the five views with no checks, in the same order bind finds them.
   */
  public HelpWifiConnectBinding(@NonNull TextView boxConnectAlreadyConnectedButton,
      @NonNull TextView boxConnectDesc, @NonNull ViewPager2 boxConnectImageViewPager,
      @NonNull DynamicStyleButton boxConnectMainButton, @NonNull TextView boxConnectTitle) {
    this.boxConnectAlreadyConnectedButton = boxConnectAlreadyConnectedButton;
    this.boxConnectDesc = boxConnectDesc;
    this.boxConnectImageViewPager = boxConnectImageViewPager;
    this.boxConnectMainButton = boxConnectMainButton;
    this.boxConnectTitle = boxConnectTitle;
  }

  @NonNull
  public static HelpWifiConnectBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the code after the block with id left at the view just tried.
    // For example, a layout lacking boxConnectImageViewPager fails with id set to
    // R.id.boxConnectImageViewPager, and the two later views are never looked up.
    missingId: {
      id = R.id.boxConnectAlreadyConnectedButton;
      TextView boxConnectAlreadyConnectedButton = ViewBindings.findChildViewById(rootView, id);
      if (boxConnectAlreadyConnectedButton == null) {
        break missingId;
      }

      id = R.id.boxConnectDesc;
      TextView boxConnectDesc = ViewBindings.findChildViewById(rootView, id);
      if (boxConnectDesc == null) {
        break missingId;
      }

      id = R.id.boxConnectImageViewPager;
      ViewPager2 boxConnectImageViewPager = ViewBindings.findChildViewById(rootView, id);
      if (boxConnectImageViewPager == null) {
        break missingId;
      }

      id = R.id.boxConnectMainButton;
      DynamicStyleButton boxConnectMainButton = ViewBindings.findChildViewById(rootView, id);
      if (boxConnectMainButton == null) {
        break missingId;
      }

      id = R.id.boxConnectTitle;
      TextView boxConnectTitle = ViewBindings.findChildViewById(rootView, id);
      if (boxConnectTitle == null) {
        break missingId;
      }

      ConstraintLayout view = (ConstraintLayout) rootView;
      return new HelpWifiConnectBinding(boxConnectAlreadyConnectedButton, boxConnectDesc, boxConnectImageViewPager, boxConnectMainButton, boxConnectTitle);
    }
    // The resource name goes into the message, so the failure says which view the layout lacks
    // rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HelpWifiConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.help_wifi_connect, null, false));
  }
}
