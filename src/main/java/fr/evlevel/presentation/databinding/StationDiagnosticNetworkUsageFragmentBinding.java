/*
 * Binds the network usage screen: a scrolling root that holds a close button and a usage list.
 * bind finds the button, confirms the root is a NestedScrollView, then finds the list, and passes
 * both to the constructor. inflate feeds bind a freshly inflated, parentless root.
 */
package fr.evlevel.presentation.databinding;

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

  /**
   * The list comes first in this signature although closeButton is declared first, so positional
   * callers must match this order.
   */
  public StationDiagnosticNetworkUsageFragmentBinding(@NonNull RecyclerView usageList,
      @NonNull MaterialButton closeButton) {
    this.closeButton = closeButton;
    this.usageList = usageList;
  }

  @NonNull
  public static StationDiagnosticNetworkUsageFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.station_diagnostic_network_usage_fragment, null, false));
  }

  @NonNull
  public static StationDiagnosticNetworkUsageFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.closeButton;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // This cast sits between the two lookups. If closeButton is found but the root has another
      // type, ClassCastException is thrown before usage_list is checked, so a wrong root can hide
      // a missing list.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.usage_list;
      RecyclerView usageList = ViewBindings.findChildViewById(rootView, id);
      if (usageList == null) {
        break missingId;
      }

      return new StationDiagnosticNetworkUsageFragmentBinding(usageList, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
