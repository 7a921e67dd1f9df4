/*
 * Binds the box settings form under a NestedScrollView root: text input fields for domain, name
 * and port, plus a save button. bind looks up the four in that order and fails on the first
 * missing one with its resource name. It then casts the root before building the binding. inflate
 * inflates the form unattached and delegates to bind.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import fr.evlevel.network.R;

public final class BoxSettingsFragmentBinding {
    /**
     * A TextInputLayout wraps the editable field. The typed text is read through getEditText(),
     * which returns null if the layout holds no EditText.
     */
    @NonNull
    public final TextInputLayout boxSettingsDomain;

    @NonNull
    public final TextInputLayout boxSettingsName;

    /**
     * The port is exposed like the other fields. This binding does no parsing or range checking of
     * its text.
     */
    @NonNull
    public final TextInputLayout boxSettingsPort;

    @NonNull
    public final MaterialButton boxSettingsSaveButton;

    public BoxSettingsFragmentBinding(
            @NonNull TextInputLayout boxSettingsDomain,
            @NonNull TextInputLayout boxSettingsName,
            @NonNull TextInputLayout boxSettingsPort,
            @NonNull MaterialButton boxSettingsSaveButton) {
        this.boxSettingsDomain = boxSettingsDomain;
        this.boxSettingsName = boxSettingsName;
        this.boxSettingsPort = boxSettingsPort;
        this.boxSettingsSaveButton = boxSettingsSaveButton;
    }

    @NonNull
    public static BoxSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.box_settings_fragment, null, false));
    }

    @NonNull
    public static BoxSettingsFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is domain, name, port, save button. If both the name and port fields are
        // missing, only the name is reported, because the first failure breaks out.
        missingId: {
            id = R.id.boxSettingsDomain;
            TextInputLayout boxSettingsDomain = ViewBindings.findChildViewById(rootView, id);
            if (boxSettingsDomain == null) {
                break missingId;
            }

            id = R.id.boxSettingsName;
            TextInputLayout boxSettingsName = ViewBindings.findChildViewById(rootView, id);
            if (boxSettingsName == null) {
                break missingId;
            }

            id = R.id.boxSettingsPort;
            TextInputLayout boxSettingsPort = ViewBindings.findChildViewById(rootView, id);
            if (boxSettingsPort == null) {
                break missingId;
            }

            id = R.id.boxSettingsSaveButton;
            MaterialButton boxSettingsSaveButton = ViewBindings.findChildViewById(rootView, id);
            if (boxSettingsSaveButton == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a NestedScrollView.
            NestedScrollView root = (NestedScrollView) rootView;
            return new BoxSettingsFragmentBinding(boxSettingsDomain,
                    boxSettingsName, boxSettingsPort, boxSettingsSaveButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
