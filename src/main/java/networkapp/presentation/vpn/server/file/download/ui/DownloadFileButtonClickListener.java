package networkapp.presentation.vpn.server.file.download.ui;

import android.view.View;

import androidx.lifecycle.ViewModel;

import common.presentation.pairing.help.wifi.ssid.other.viewmodel.WifiHelpOtherSsidViewModel;

import networkapp.presentation.vpn.server.file.download.viewmodel.DownloadFileViewModel;

/**
 * A kind of 0 requires a DownloadFileViewModel and triggers close. Any other value requires a
 * WifiHelpOtherSsidViewModel. A wrong pairing throws ClassCastException when clicked.
 */
public final class DownloadFileButtonClickListener implements View.OnClickListener {
	public final ViewModel viewModel;
	public final int kind;

	public DownloadFileButtonClickListener(ViewModel viewModel, int kind) {
		this.kind = kind;
		this.viewModel = viewModel;
	}

	@Override
	public final void onClick(View view) {
		switch (this.kind) {
			case 0:
				((DownloadFileViewModel) this.viewModel).onCloseButtonClicked();
				return;
			default:
				((WifiHelpOtherSsidViewModel) this.viewModel).onAtHomeButtonClicked();
				return;
		}
	}
}
