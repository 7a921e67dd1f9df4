package networkapp.presentation.vpn.server.file.send.ui;

import android.view.View;

import networkapp.presentation.vpn.server.file.send.viewmodel.SendFileViewModel;

/*
 * Forwards clicks on the send button to the view model.
 */
public final class SendButtonClickListener implements View.OnClickListener {
    public final SendFileViewModel model;

    public SendButtonClickListener(SendFileViewModel model) {
        this.model = model;
    }

    /**
     * Each click calls the model once; repeated taps are not filtered here and all reach it.
     */
    @Override
    public final void onClick(View v) {
        model.onSendButtonClicked();
    }
}
