/*
 * Binds one usage row: a LinearLayout root holding a level image and a title text. bind looks up
 * both children, confirms the root type with a cast, and returns them. inflate supplies a
 * parentless root built from the row layout.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.network.R;

public final class StationDiagnosticNetworkUsageItemBinding {
  @NonNull
  public final ImageView level;

  @NonNull
  public final TextView title;

  public StationDiagnosticNetworkUsageItemBinding(@NonNull ImageView level,
      @NonNull TextView title) {
    this.level = level;
    this.title = title;
  }

  @NonNull
  public static StationDiagnosticNetworkUsageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent; whoever displays the row must attach it.
    return bind(inflater.inflate(R.layout.station_diagnostic_network_usage_item, null, false));
  }

  @NonNull
  public static StationDiagnosticNetworkUsageItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.level;
      ImageView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This cast is reached only when both children exist, so a root of another type throws
      // ClassCastException rather than the missing-id error.
      LinearLayout linearLayout = (LinearLayout) rootView;

      return new StationDiagnosticNetworkUsageItemBinding(level, title);
    }
    // If the title is absent, id still holds R.id.title from its last assignment, so the message
    // names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
