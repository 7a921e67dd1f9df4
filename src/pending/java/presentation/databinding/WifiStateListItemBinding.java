/*
 * Binds a list row that shows a wifi state through an icon, a progress bar, a subtitle and a
 * switch. bind requires those four views plus a title view and a ConstraintLayout root, then keeps
 * only the four. inflate builds the row with no parent and delegates to bind. When a child is
 * missing, bind throws a NullPointerException that names the first one absent in lookup order.
 */
package presentation.databinding;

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

public final class WifiStateListItemBinding {
  @NonNull public final ImageView wifiStateListItemIcon;

  @NonNull public final ProgressBar wifiStateListItemProgress;

  @NonNull public final TextView wifiStateListItemSubtitle;

  @NonNull public final MaterialSwitch wifiStateListItemSwitch;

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
  public static WifiStateListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the row root's layout_ attributes are dropped. Callers that need them
    // can inflate the layout against a parent and pass the result to bind.
    return bind(inflater.inflate(R.layout.wifi_state_list_item, null, false));
  }

  @NonNull
  public static WifiStateListItemBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the failing resource, which the code after the block turns into the
    // error message.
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

      // The title is checked last and is required, though no field keeps it. Because it comes
      // last, its absence is reported only when the other four views exist.
      id = R.id.wifiStateListItemTitle;
      TextView wifiStateListItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (wifiStateListItemTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the row root is not a ConstraintLayout, even when all five
      // children were found.
      ConstraintLayout constraintlayout = (ConstraintLayout) rootView;

      return new WifiStateListItemBinding(wifiStateListItemIcon, wifiStateListItemProgress,
          wifiStateListItemSubtitle, wifiStateListItemSwitch);
    }
    // Example: if only the switch is missing, id holds R.id.wifiStateListItemSwitch and the
    // message ends in id/wifiStateListItemSwitch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
