/*
 * Exposes the three text input fields of the box settings form: domain, name and port. bind
 * fetches them in that order, setting id before each lookup so a failure names the missing field.
 * It then checks that the root is the IME-handling scroll container before building the binding.
 * inflate only supplies a freshly inflated, parentless tree to bind.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import fr.evlevel.lib.ui.core.view.scroll.ImeHandlingNestedScrollView;
import fr.evlevel.network.R;

public final class BoxSettingsFragmentBinding {
    @NonNull
    public final TextInputLayout boxSettingsDomain;
    @NonNull
    public final TextInputLayout boxSettingsName;
    @NonNull
    public final TextInputLayout boxSettingsPort;

    public BoxSettingsFragmentBinding(@NonNull TextInputLayout boxSettingsDomain, @NonNull TextInputLayout boxSettingsName, @NonNull TextInputLayout boxSettingsPort) {
        this.boxSettingsDomain = boxSettingsDomain;
        this.boxSettingsName = boxSettingsName;
        this.boxSettingsPort = boxSettingsPort;
    }

    @NonNull
    public static BoxSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.box_settings_fragment, null, false));
    }

    @NonNull
    public static BoxSettingsFragmentBinding bind(@NonNull View rootView) {
        // Lookups run domain, name, port. Only the first missing field is reported, even if
        // several are absent.
        int id = R.id.boxSettingsDomain;
        TextInputLayout boxSettingsDomain = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.boxSettingsDomain);
        if (boxSettingsDomain != null) {
            id = R.id.boxSettingsName;
            TextInputLayout boxSettingsName = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.boxSettingsName);
            if (boxSettingsName != null) {
                id = R.id.boxSettingsPort;
                TextInputLayout boxSettingsPort = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.boxSettingsPort);
                if (boxSettingsPort != null) {
                    // The root is expected to be an ImeHandlingNestedScrollView
                    ImeHandlingNestedScrollView root = (ImeHandlingNestedScrollView) rootView;
                    // The binding holds the TextInputLayout wrappers, not their inner edit fields,
                    // so callers reach the typed text through each layout.
                    return new BoxSettingsFragmentBinding(boxSettingsDomain, boxSettingsName, boxSettingsPort);
                }
            }
        }
        // getResourceName turns the numeric ID into its full resource name for the message. A
        // missing port field, for instance, yields a NullPointerException naming boxSettingsPort.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
