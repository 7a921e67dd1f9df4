package networkapp.presentation.vpn.server.file.device.ui;

import android.view.View;

import androidx.lifecycle.ViewModel;

import common.presentation.pairing.help.wifi.ssid.freewifi.viewmodel.WifiHelpFreeWifiSsidViewModel;

import networkapp.presentation.vpn.server.file.device.viewmodel.TargetDeviceSelectionViewModel;

/**
 * kind selects the target. A value of 0 expects a TargetDeviceSelectionViewModel and calls
 * close. Any other value expects a WifiHelpFreeWifiSsidViewModel. A mismatched pair throws
 * ClassCastException on click.
 */
public final class TargetDeviceSelectionButtonClickListener implements View.OnClickListener {
	public final ViewModel viewModel;
	public final int kind;

	public TargetDeviceSelectionButtonClickListener(ViewModel viewModel, int kind) {
		this.kind = kind;
		this.viewModel = viewModel;
	}

	@Override
	public final void onClick(View view) {
		switch (this.kind) {
			case 0:
				((TargetDeviceSelectionViewModel) this.viewModel).onCloseButtonClicked();
				return;
			default:
				((WifiHelpFreeWifiSsidViewModel) this.viewModel).onButtonClicked();
				return;
		}
	}
}
