package networkapp.presentation.vpn.server.file.device.ui;

import android.view.View;

import androidx.lifecycle.ViewModel;

import common.presentation.pairing.help.wifi.ssid.freewifi.viewmodel.WifiHelpFreeWifiSsidViewModel;

import networkapp.presentation.vpn.server.file.device.viewmodel.TargetDeviceSelectionViewModel;

/**
 * classId selects the target. A value of 0 expects a TargetDeviceSelectionViewModel and calls
 * close. Any other value expects a WifiHelpFreeWifiSsidViewModel. A mismatched pair throws
 * ClassCastException on click.
 */
public final class TargetDeviceSelectionButtonClickListener implements View.OnClickListener {
	public final ViewModel viewModel;
	public final int classId;

	public TargetDeviceSelectionButtonClickListener(ViewModel viewModel, int i) {
		this.classId = i;
		this.viewModel = viewModel;
	}

	@Override
	public final void onClick(View view) {
		switch (this.classId) {
			case 0:
				((TargetDeviceSelectionViewModel) this.viewModel).onCloseButtonClicked();
				return;
			default:
				((WifiHelpFreeWifiSsidViewModel) this.viewModel).onButtonClicked();
				return;
		}
	}
}
