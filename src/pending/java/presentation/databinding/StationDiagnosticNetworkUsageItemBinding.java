/*
 * Gives one network usage row typed access to its level image and title text. inflate creates the
 * row detached and hands it to bind, which requires both views and throws, naming the first one
 * missing.
 */
package presentation.databinding;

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
  public static StationDiagnosticNetworkUsageItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the row is returned unattached and the caller must add it to a list
    // or container.
    View view = inflater.inflate(R.layout.station_diagnostic_network_usage_item, null, false);
    return bind(view);
  }

  @NonNull
  public static StationDiagnosticNetworkUsageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The level image is looked up first, so when both views are absent the message names level
      // rather than title.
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

      // Reached only after both views are found; a root that is not a LinearLayout throws
      // ClassCastException.
      LinearLayout root = (LinearLayout) rootView;
      return new StationDiagnosticNetworkUsageItemBinding(level, title);
    }
    // The message is built from the ID of the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
