/*
 * Binds one row of a Wi-Fi state list: an icon, a progress bar, a subtitle and a switch become
 * typed fields for callers to update. bind looks up five children in a set order and stops at the
 * first absent one. In that case it throws a NullPointerException whose message carries that
 * view's resource name. inflate creates the row with no parent and passes it to bind, so a
 * returned binding always has every stored view.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.materialswitch.MaterialSwitch;

import fr.evlevel.network.R;

/** A view binding for {@link R.layout} */
public final class WifiStateListItemBinding {
  @NonNull
  public final ImageView wifiStateListItemIcon;

  @NonNull
  public final ProgressBar wifiStateListItemProgress;

  @NonNull
  public final TextView wifiStateListItemSubtitle;

  @NonNull
  public final MaterialSwitch wifiStateListItemSwitch;

  public WifiStateListItemBinding(
      @NonNull ImageView wifiStateListItemIcon, @NonNull ProgressBar wifiStateListItemProgress,
      @NonNull TextView wifiStateListItemSubtitle,
      @NonNull MaterialSwitch wifiStateListItemSwitch) {
    this.wifiStateListItemIcon = wifiStateListItemIcon;
    this.wifiStateListItemProgress = wifiStateListItemProgress;
    this.wifiStateListItemSubtitle = wifiStateListItemSubtitle;
    this.wifiStateListItemSwitch = wifiStateListItemSwitch;
  }

  @NonNull
  public static WifiStateListItemBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the failure path can name the view that broke out of the
    // block.
    int id;
    missingId: {
      id = R.id.wifiStateListItemIcon;
      ImageView wifiStateListItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (wifiStateListItemIcon == null) {
        break missingId;
      }

      id = R.id.wifiStateListItemProgress;
      ProgressBar wifiStateListItemProgress = ViewBindings.findChildViewById(rootView, id);
      if (wifiStateListItemProgress == null) {
        break missingId;
      }

      id = R.id.wifiStateListItemSubtitle;
      TextView wifiStateListItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (wifiStateListItemSubtitle == null) {
        break missingId;
      }

      id = R.id.wifiStateListItemSwitch;
      MaterialSwitch wifiStateListItemSwitch = ViewBindings.findChildViewById(rootView, id);
      if (wifiStateListItemSwitch == null) {
        break missingId;
      }

      // The title must be present for bind to succeed, yet it is not passed to the constructor and
      // is not stored in the binding.
      id = R.id.wifiStateListItemTitle;
      TextView wifiStateListItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (wifiStateListItemTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException for any other root type. It runs after
      // all five lookups succeed.
      ConstraintLayout root = (ConstraintLayout) rootView;
      return new WifiStateListItemBinding(wifiStateListItemIcon,
          wifiStateListItemProgress, wifiStateListItemSubtitle, wifiStateListItemSwitch);
    }
    // If, for example, only the switch were absent, the four earlier lookups succeed, id holds
    // wifiStateListItemSwitch, and that name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WifiStateListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The row is inflated without a parent, so the root's layout_ attributes take effect only once
    // a container such as a list adds it.
    return bind(inflater.inflate(R.layout.wifi_state_list_item, null, false));
  }
}
