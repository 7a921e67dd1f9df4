/*
 * Adapts a Kotlin no-argument callback to a dialog click listener: a click on any button runs the
 * stored action, ignoring which dialog and which button fired it.
 */
package common.presentation.pairing.common.ui;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PairingQuitConfirmationDialogOnClickListener implements DialogInterface.OnClickListener {
    private final Function0<Unit> action;

    public PairingQuitConfirmationDialogOnClickListener(Function0<Unit> action) {
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        action.invoke();
    }
}
