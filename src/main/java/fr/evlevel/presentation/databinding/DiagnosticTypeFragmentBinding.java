/*
 * Binds the diagnostic type selection layout and exposes its two list entries, station and Wi-Fi.
 * bind requires the station entry, a separator view and the Wi-Fi entry below the root, in that
 * order, and then casts the root to NestedScrollView. inflate builds the layout with no parent and
 * delegates to bind.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.lib.ui.components.list.view.ListItemWrapper;
import fr.evlevel.network.R;

/**
 * A view binding for the diagnostic type selection screen.
 */
public final class DiagnosticTypeFragmentBinding {

    /**
     * The station diagnostic entry.
     */
    public final ListItemWrapper stationDiag;

    /**
     * The Wi-Fi diagnostic entry.
     */
    public final ListItemWrapper wifiDiag;

    public DiagnosticTypeFragmentBinding(ListItemWrapper stationDiag, ListItemWrapper wifiDiag) {
        this.stationDiag = stationDiag;
        this.wifiDiag = wifiDiag;
    }

    /**
     * Because the root cast comes last, a missing child is reported before a wrong root type. A
     * root of another type that holds all three children still throws ClassCastException.
     */
    public static DiagnosticTypeFragmentBinding bind(final View root) {
        final ListItemWrapper stationDiag = ViewBindings.findChildViewById(root, R.id.station_diag);
        if (stationDiag == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.station_diag)));
        }
        // The separator is checked for presence but kept out of the binding.
        final View stationDiagSeparator = ViewBindings.findChildViewById(root, R.id.station_diag_separator);
        if (stationDiagSeparator == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.station_diag_separator)));
        }
        final ListItemWrapper wifiDiag = ViewBindings.findChildViewById(root, R.id.wifi_diag);
        if (wifiDiag == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.wifi_diag)));
        }
        final NestedScrollView rootView = (NestedScrollView) root;

        // Arguments follow the constructor order: the station entry first, then Wi-Fi.
        return new DiagnosticTypeFragmentBinding(stationDiag, wifiDiag);
    }

    public static DiagnosticTypeFragmentBinding inflate(final LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.diagnostic_type_fragment, null, false));
    }

}
