/*
 * Holds typed references to the five views of the WAN rate card: bind looks each one up by id
 * under a given root view, and inflate builds the layout and passes its root to bind. Callers read
 * the public final fields after either factory returns, and the class has no other state.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import fr.evlevel.network.R;

public final class WanRateCardBinding {
  @NonNull
  public final ImageView wanRateIcon;

  @NonNull
  public final TextView wanRateSubtitle;

  @NonNull
  public final TextView wanRateTitle;

  @NonNull
  public final TextView wanRateUnit;

  @NonNull
  public final TextView wanRateValue;

  public WanRateCardBinding(@NonNull ImageView wanRateIcon,
      @NonNull TextView wanRateSubtitle, @NonNull TextView wanRateTitle,
      @NonNull TextView wanRateUnit, @NonNull TextView wanRateValue) {
    this.wanRateIcon = wanRateIcon;
    this.wanRateSubtitle = wanRateSubtitle;
    this.wanRateTitle = wanRateTitle;
    this.wanRateUnit = wanRateUnit;
    this.wanRateValue = wanRateValue;
  }

  /**
   * Checks the ids in a fixed order and stops at the first one not found. Because id always holds
   * the last id tried, the exception names exactly that view. For example, a layout lacking
   * wan_rate_unit fails after the icon, subtitle and title were found.
   */
  public static WanRateCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.wan_rate_icon;
      ImageView wanRateIcon = ViewBindings.findChildViewById(rootView, id);
      if (wanRateIcon == null) {
        break missingId;
      }

      id = R.id.wan_rate_subtitle;
      TextView wanRateSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (wanRateSubtitle == null) {
        break missingId;
      }

      id = R.id.wan_rate_title;
      TextView wanRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (wanRateTitle == null) {
        break missingId;
      }

      id = R.id.wan_rate_unit;
      TextView wanRateUnit = ViewBindings.findChildViewById(rootView, id);
      if (wanRateUnit == null) {
        break missingId;
      }

      id = R.id.wan_rate_value;
      TextView wanRateValue = ViewBindings.findChildViewById(rootView, id);
      if (wanRateValue == null) {
        break missingId;
      }

      // This cast produces no field, but it throws ClassCastException if the root is not a
      // MaterialCardView, so bind also rejects a root of another type.
      MaterialCardView root = (MaterialCardView) rootView;
      return new WanRateCardBinding(wanRateIcon, wanRateSubtitle,
          wanRateTitle, wanRateUnit, wanRateValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WanRateCardBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated with a null parent and attachToRoot false, so it is not attached
    // anywhere, and this binding keeps no reference to the root itself.
    return bind(inflater.inflate(R.layout.wan_rate_card, null, false));
  }
}
