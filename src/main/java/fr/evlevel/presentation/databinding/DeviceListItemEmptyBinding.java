/*
 * Wraps the empty-state list item layout and exposes its one message TextView. inflate builds the
 * layout without a parent and delegates to bind, which requires that view by id and checks that
 * the root is a FrameLayout.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.network.R;

public final class DeviceListItemEmptyBinding {
  @NonNull
  public final TextView listItemHeaderMessage;

  public DeviceListItemEmptyBinding(@NonNull TextView listItemHeaderMessage) {
    this.listItemHeaderMessage = listItemHeaderMessage;
  }

  @NonNull
  public static DeviceListItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.device_list_item_empty, null, false));
  }

  @NonNull
  public static DeviceListItemEmptyBinding bind(@NonNull View rootView) {
    int id;
    // A missing message view breaks out to the exception, with id still holding its id for the
    // message.
    missingId: {
      id = R.id.listItemHeaderMessage;
      TextView listItemHeaderMessage = ViewBindings.findChildViewById(rootView, id);
      if (listItemHeaderMessage == null) {
        break missingId;
      }

      // The layout root is expected to be a FrameLayout.
      FrameLayout root = (FrameLayout) rootView;
      return new DeviceListItemEmptyBinding(listItemHeaderMessage);
    }
    // The resource name of the missing id forms the exception text; an id unknown to the resources
    // would make getResourceName throw first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
