/*
 * Binds the player access-point card layout, whose FrameLayout root holds an included sub-layout,
 * an action button, a card view and a separator. bind checks four children in order, wraps the
 * included one in ConnectedDeviceAccessPointBinding, and returns a binding whose getRoot gives
 * back that FrameLayout. The first absent child ends the walk with a NullPointerException naming
 * its ID.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import fr.evlevel.network.R;

public final class PlayerAccessPointCardBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConnectedDeviceAccessPointBinding accessPoint;

  @NonNull
  public final MaterialButton action;

  @NonNull
  public final View rebootSeparator;

  public PlayerAccessPointCardBinding(@NonNull FrameLayout rootView,
      @NonNull ConnectedDeviceAccessPointBinding accessPoint, @NonNull MaterialButton action,
      @NonNull View rebootSeparator) {
    this.rootView = rootView;
    this.accessPoint = accessPoint;
    this.action = action;
    this.rebootSeparator = rebootSeparator;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerAccessPointCardBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached, so the caller must add getRoot() to its container.
    return bind(inflater.inflate(R.layout.player_access_point_card, null, false));
  }

  @NonNull
  public static PlayerAccessPointCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.accessPoint;
      View accessPoint = ViewBindings.findChildViewById(rootView, id);
      if (accessPoint == null) {
        break missingId;
      }
      // The included view is bound right after it is found and before the later lookups; the
      // resulting binding, not the raw View, is stored as accessPoint.
      ConnectedDeviceAccessPointBinding binding_accessPoint = ConnectedDeviceAccessPointBinding.bind(accessPoint);

      id = R.id.action;
      MaterialButton action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.connectionInfoCard;
      MaterialCardView connectionInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (connectionInfoCard == null) {
        break missingId;
      }

      id = R.id.reboot_separator;
      View rebootSeparator = ViewBindings.findChildViewById(rootView, id);
      if (rebootSeparator == null) {
        break missingId;
      }

      // The FrameLayout cast happens only here, so a root of another type throws
      // ClassCastException only once every child lookup has succeeded.
      return new PlayerAccessPointCardBinding((FrameLayout) rootView, binding_accessPoint, action,
          rebootSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
