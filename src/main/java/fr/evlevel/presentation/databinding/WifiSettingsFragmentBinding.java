/*
 * Binds wifi_settings_fragment. Unlike the other bindings here, it keeps the FrameLayout root in a
 * field, alongside six views: a validate button, an advanced-settings text, a configuration
 * container, a configuration type cell, a pager and its tabs. inflate hands the new tree to bind.
 * bind checks eleven ids in order and throws an exception naming the first one missing. The root's
 * type is checked only when the constructor is called, after all child lookups pass.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import fr.evlevel.lib.ui.components.list.view.ListItemWrapper;
import fr.evlevel.lib.ui.core.view.scroll.LazyNestedScrollView;
import fr.evlevel.network.R;

public final class WifiSettingsFragmentBinding {
  /**
   * The same object bind received, cast to FrameLayout, so callers can get the whole tree from the
   * binding without keeping the inflated View separately.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialButton validateButton;

  @NonNull
  public final TextView wifiAdvancedSettingsButton;

  @NonNull
  public final LinearLayout wifiSettingsConfigurationContainer;

  @NonNull
  public final ListItemWrapper wifiSettingsConfigurationType;

  @NonNull
  public final ViewPager2 wifiSettingsPager;

  @NonNull
  public final TabLayout wifiSettingsTabs;

  /**
   * Assigns fields only; non-null values come from the checks in bind.
   */
  public WifiSettingsFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton validateButton, @NonNull TextView wifiAdvancedSettingsButton,
      @NonNull LinearLayout wifiSettingsConfigurationContainer,
      @NonNull ListItemWrapper wifiSettingsConfigurationType, @NonNull ViewPager2 wifiSettingsPager,
      @NonNull TabLayout wifiSettingsTabs) {
    this.rootView = rootView;
    this.validateButton = validateButton;
    this.wifiAdvancedSettingsButton = wifiAdvancedSettingsButton;
    this.wifiSettingsConfigurationContainer = wifiSettingsConfigurationContainer;
    this.wifiSettingsConfigurationType = wifiSettingsConfigurationType;
    this.wifiSettingsPager = wifiSettingsPager;
    this.wifiSettingsTabs = wifiSettingsTabs;
  }

  @NonNull
  public static WifiSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's layout_ attributes are not applied and the tree stays
    // detached until the caller adds it somewhere.
    return bind(inflater.inflate(R.layout.wifi_settings_fragment, null, false));
  }

  @NonNull
  public static WifiSettingsFragmentBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the error path knows which lookup broke out.
    int id;
    missingId: {
      id = R.id.scroll_view;
      // The scroll view, both dividers, the coordinator content and the image must all be found
      // for bind to return, though none of them is kept in a field.
      LazyNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.validate_button;
      MaterialButton validateButton = ViewBindings.findChildViewById(rootView, id);
      if (validateButton == null) {
        break missingId;
      }

      id = R.id.wifi_advanced_settings_button;
      TextView wifiAdvancedSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (wifiAdvancedSettingsButton == null) {
        break missingId;
      }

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
      // ListItemWrapper is found like any view. Its own inner views are not bound here, unlike the
      // included row in the power-saving binding.
      ListItemWrapper wifiSettingsConfigurationType = ViewBindings.findChildViewById(rootView, id);
      if (wifiSettingsConfigurationType == null) {
        break missingId;
      }

      id = R.id.wifiSettingsContent;
      CoordinatorLayout wifiSettingsContent = ViewBindings.findChildViewById(rootView, id);
      if (wifiSettingsContent == null) {
        break missingId;
      }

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

      // The FrameLayout cast happens inside this call, so a root of another type throws
      // ClassCastException only after every child lookup has passed.
      return new WifiSettingsFragmentBinding((FrameLayout) rootView, validateButton,
          wifiAdvancedSettingsButton, wifiSettingsConfigurationContainer,
          wifiSettingsConfigurationType, wifiSettingsPager, wifiSettingsTabs);
    }
    // Converts the id left by the failing lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
