/*
 * Holds typed references to the views of the wifi settings screen, whose root is a lazy nested
 * scroll view. A caller can call inflate, which builds the view tree and passes it to bind, or it
 * can pass an already inflated tree straight to bind. bind looks up each required child by id in a
 * fixed order and stops at the first one that is absent. It then throws an exception that names
 * that child's resource; the instance is built only when every lookup succeeds. All fields are
 * final and set once by the constructor, so the references never change after binding.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import fr.evlevel.lib.ui.components.list.view.ListItemWrapper;
import fr.evlevel.lib.ui.core.view.scroll.LazyNestedScrollView;
import fr.evlevel.network.R;

public final class WifiSettingsFragmentBinding {
  /**
   * The same object that was passed to bind as rootView, cast to its concrete type.
   */
  @NonNull public final LazyNestedScrollView rootView;

  @NonNull public final TextView wifiAdvancedSettingsButton;

  @NonNull public final LinearLayout wifiSettingsConfigurationContainer;

  @NonNull public final ListItemWrapper wifiSettingsConfigurationType;

  @NonNull public final ViewPager2 wifiSettingsPager;

  @NonNull public final TabLayout wifiSettingsTabs;

  public WifiSettingsFragmentBinding(
      @NonNull LazyNestedScrollView rootView,
      @NonNull TextView wifiAdvancedSettingsButton,
      @NonNull LinearLayout wifiSettingsConfigurationContainer,
      @NonNull ListItemWrapper wifiSettingsConfigurationType,
      @NonNull ViewPager2 wifiSettingsPager,
      @NonNull TabLayout wifiSettingsTabs) {
    this.rootView = rootView;
    this.wifiAdvancedSettingsButton = wifiAdvancedSettingsButton;
    this.wifiSettingsConfigurationContainer = wifiSettingsConfigurationContainer;
    this.wifiSettingsConfigurationType = wifiSettingsConfigurationType;
    this.wifiSettingsPager = wifiSettingsPager;
    this.wifiSettingsTabs = wifiSettingsTabs;
  }

  @NonNull
  public static WifiSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the root's layout_ attributes are not
    // applied and the caller must attach the returned root itself.
    return bind(inflater.inflate(R.layout.wifi_settings_fragment, null, false));
  }

  @NonNull
  public static WifiSettingsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the failing resource id. The
    // block can only end through such a break, because its last statement returns.
    missingId: {
      id = R.id.wifi_advanced_settings_button;
      TextView wifiAdvancedSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (wifiAdvancedSettingsButton == null) {
        break missingId;
      }

      // Both dividers and the image below must exist for bind to succeed, but no field keeps them.
      // If any one is absent, bind throws just as it does for a stored view.
      id = R.id.wifi_settings_big_divider;
      View wifiSettingsBigDivider = ViewBindings.findChildViewById(rootView, id);
      if (wifiSettingsBigDivider == null) {
        break missingId;
      }

      id = R.id.wifi_settings_bottom_divider;
      View wifiSettingsBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (wifiSettingsBottomDivider == null) {
        break missingId;
      }

      id = R.id.wifiSettingsConfigurationContainer;
      LinearLayout wifiSettingsConfigurationContainer = ViewBindings.findChildViewById(rootView, id);
      if (wifiSettingsConfigurationContainer == null) {
        break missingId;
      }

      id = R.id.wifiSettingsConfigurationType;
      ListItemWrapper wifiSettingsConfigurationType = ViewBindings.findChildViewById(rootView, id);
      if (wifiSettingsConfigurationType == null) {
        break missingId;
      }

      // The root itself must be a LazyNestedScrollView; any other root type throws
      // ClassCastException here instead of the missing-view error.
      LazyNestedScrollView nestedscrollview = (LazyNestedScrollView) rootView;

      id = R.id.wifi_settings_image;
      ImageView wifiSettingsImage = ViewBindings.findChildViewById(rootView, id);
      if (wifiSettingsImage == null) {
        break missingId;
      }

      id = R.id.wifiSettingsPager;
      ViewPager2 wifiSettingsPager = ViewBindings.findChildViewById(rootView, id);
      if (wifiSettingsPager == null) {
        break missingId;
      }

      id = R.id.wifiSettingsTabs;
      TabLayout wifiSettingsTabs = ViewBindings.findChildViewById(rootView, id);
      if (wifiSettingsTabs == null) {
        break missingId;
      }

      return new WifiSettingsFragmentBinding(nestedscrollview, wifiAdvancedSettingsButton,
          wifiSettingsConfigurationContainer, wifiSettingsConfigurationType, wifiSettingsPager,
          wifiSettingsTabs);
    }
    // Example: if only wifiSettingsPager is absent, id is R.id.wifiSettingsPager when the block
    // breaks, and the message ends with its full name in the form package:id/wifiSettingsPager.
    // Only the first missing id in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
