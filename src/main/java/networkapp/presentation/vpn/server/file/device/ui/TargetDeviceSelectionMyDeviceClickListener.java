/*
 * Click listener that forwards each tap to the view model's onMyDeviceButtonClicked, ignoring
 * which view was tapped.
 */
package networkapp.presentation.vpn.server.file.device.ui;

import android.view.View;

import networkapp.presentation.vpn.server.file.device.viewmodel.TargetDeviceSelectionViewModel;

public final class TargetDeviceSelectionMyDeviceClickListener implements View.OnClickListener {
    /**
     * Held for the listener's lifetime, so each click reaches this same view model.
     */
    public final TargetDeviceSelectionViewModel viewModel;

    public TargetDeviceSelectionMyDeviceClickListener(TargetDeviceSelectionViewModel targetDeviceSelectionViewModel) {
        this.viewModel = targetDeviceSelectionViewModel;
    }

    @Override
    public final void onClick(View view) {
        this.viewModel.onMyDeviceButtonClicked();
    }
}
