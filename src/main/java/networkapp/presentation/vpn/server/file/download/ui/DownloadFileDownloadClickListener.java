/*
 * Click listener that forwards each tap to the view model's onDownloadButtonClicked; the clicked
 * view is not read.
 */
package networkapp.presentation.vpn.server.file.download.ui;

import android.view.View;

import networkapp.presentation.vpn.server.file.download.viewmodel.DownloadFileViewModel;

public final class DownloadFileDownloadClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; every click goes to this one view model.
     */
    public final DownloadFileViewModel viewModel;

    public DownloadFileDownloadClickListener(DownloadFileViewModel downloadFileViewModel) {
        this.viewModel = downloadFileViewModel;
    }

    @Override
    public final void onClick(View view) {
        this.viewModel.onDownloadButtonClicked();
    }
}
