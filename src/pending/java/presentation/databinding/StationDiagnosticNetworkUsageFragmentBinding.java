/*
 * Gives the station diagnostic network usage screen typed access to its close button and usage
 * list. inflate builds the view detached and passes it to bind. bind requires both children and
 * reports the first missing one by resource name in a NullPointerException.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.evlevel.network.R;

public final class StationDiagnosticNetworkUsageFragmentBinding {
  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final RecyclerView usageList;

  public StationDiagnosticNetworkUsageFragmentBinding(@NonNull MaterialButton closeButton,
      @NonNull RecyclerView usageList) {
    this.closeButton = closeButton;
    this.usageList = usageList;
  }

  @NonNull
  public static StationDiagnosticNetworkUsageFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.station_diagnostic_network_usage_fragment, null, false);
    return bind(view);
  }

  @NonNull
  public static StationDiagnosticNetworkUsageFragmentBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress so the failure message can name it.
    int id;
    missingId: {
      id = R.id.closeButton;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // This cast sits between the two lookups. A missing close button is reported before a wrong
      // root type can raise ClassCastException, and a wrong root type is reported before a missing
      // usage list.
      NestedScrollView root = (NestedScrollView) rootView;

      id = R.id.usage_list;
      RecyclerView usageList = ViewBindings.findChildViewById(rootView, id);
      if (usageList == null) {
        break missingId;
      }

      return new StationDiagnosticNetworkUsageFragmentBinding(closeButton, usageList);
    }
    // Turns the ID left by the failing lookup into its resource name; getResourceName throws its
    // own exception if the ID is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
