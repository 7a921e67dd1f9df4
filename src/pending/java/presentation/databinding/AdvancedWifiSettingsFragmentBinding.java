/*
 * Binds the advanced Wi-Fi settings screen, a list and a reset button under a NestedScrollView
 * root. bind finds both by id, then checks the root type, then builds the holder. A missing child
 * throws a NullPointerException naming the resource that was not found.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.evlevel.lib.ui.core.view.list.OverScrollingRecyclerView;
import fr.evlevel.network.R;

/**
 * A viewbinding for the layout advanced_wifi_settings_fragment (/res/layout/advanced_wifi_settings_fragment.xml).
 */
@SuppressWarnings("all")
public final class AdvancedWifiSettingsFragmentBinding {
  @NonNull
  public final OverScrollingRecyclerView advancedWifiSettingsList;

  @NonNull
  public final MaterialButton advancedWifiSettingsResetButton;

  /**
   * The constructor takes the reset button first and then the list, the reverse of the field
   * declarations; swapping the arguments fails to compile because the two types differ.
   */
  public AdvancedWifiSettingsFragmentBinding(
      @NonNull MaterialButton advancedWifiSettingsResetButton,
      @NonNull OverScrollingRecyclerView advancedWifiSettingsList) {
    this.advancedWifiSettingsList = advancedWifiSettingsList;
    this.advancedWifiSettingsResetButton = advancedWifiSettingsResetButton;
  }

  @NonNull
  public static AdvancedWifiSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.advanced_wifi_settings_fragment, null, false));
  }

  @NonNull
  public static AdvancedWifiSettingsFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list is looked up before the reset button, so a layout missing both reports the list.
      id = R.id.advancedWifiSettingsList;
      OverScrollingRecyclerView advancedWifiSettingsList = ViewBindings.findChildViewById(rootView, id);
      if (advancedWifiSettingsList == null) {
        break missingId;
      }

      id = R.id.advancedWifiSettingsResetButton;
      MaterialButton advancedWifiSettingsResetButton = ViewBindings.findChildViewById(rootView, id);
      if (advancedWifiSettingsResetButton == null) {
        break missingId;
      }

      // The root must be a NestedScrollView.
      NestedScrollView rootNestedScrollView = (NestedScrollView) rootView;
      // The arguments follow the constructor's order, button before list.
      return new AdvancedWifiSettingsFragmentBinding(advancedWifiSettingsResetButton,
          advancedWifiSettingsList);
    }
    // id still holds the failed lookup's resource, which getResourceName turns into the text
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
