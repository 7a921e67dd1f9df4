/*
 * Binds the seven widgets of the wan_rate_card layout. The card can be inflated on its own or
 * bound from a child view that belongs to another layout, as WanRateFragmentBinding does for its
 * two cards. bind walks eight ids in order and stops at the first one missing, reporting its
 * resource name. The barrier must be present but is not kept as a field, so a card without it
 * fails here even though callers never reach it.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.network.R;

public final class WanRateCardBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView unit;

  @NonNull
  public final TextView value;

  @NonNull
  public final Group valueGroup;

  @NonNull
  public final TextView valuePlaceholder;

  /**
   * Five parameters are TextView, so the compiler checks only the icon and group positions.
   * valuePlaceholder also comes before valueGroup here, although the fields declare them in the
   * opposite order.
   */
  public WanRateCardBinding(@NonNull ImageView icon,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull TextView unit,
      @NonNull TextView value, @NonNull TextView valuePlaceholder, @NonNull Group valueGroup) {
    this.icon = icon;
    this.subtitle = subtitle;
    this.title = title;
    this.unit = unit;
    this.value = value;
    this.valueGroup = valueGroup;
    this.valuePlaceholder = valuePlaceholder;
  }

  @NonNull
  public static WanRateCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if R.id.value is absent, the lookups for icon through unit succeed and id is left
    // at R.id.value. The message then names that resource, and the barrier, group and placeholder
    // are never searched.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = R.id.value_barrier;
      Barrier valueBarrier = ViewBindings.findChildViewById(rootView, id);
      if (valueBarrier == null) {
        break missingId;
      }

      id = R.id.value_group;
      Group valueGroup = ViewBindings.findChildViewById(rootView, id);
      if (valueGroup == null) {
        break missingId;
      }

      id = R.id.valuePlaceholder;
      TextView valuePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (valuePlaceholder == null) {
        break missingId;
      }

      // This requires the card root to be a ConstraintLayout. Any other root type fails with
      // ClassCastException after all eight ids have been found.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new WanRateCardBinding(icon, subtitle, title, unit, value,
          valuePlaceholder, valueGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WanRateCardBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.wan_rate_card, null, false));
  }
}
