/*
 * Binds the screen for showing the Wi-Fi password on a display, exposing its pager, help button
 * and title as final fields. bind requires all three children and a ConstraintLayout root.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import fr.evlevel.network.R;

public final class ServerWifiPwdOnDisplayBinding {
    @NonNull
    public final ViewPager2 helpWifiDisplayViewPager;

    @NonNull
    public final Button helpWifiPwdButton;

    @NonNull
    public final TextView serverWifiPwdTitle;

    public ServerWifiPwdOnDisplayBinding(
            @NonNull ViewPager2 helpWifiDisplayViewPager, @NonNull Button helpWifiPwdButton,
            @NonNull TextView serverWifiPwdTitle) {
        this.helpWifiDisplayViewPager = helpWifiDisplayViewPager;
        this.helpWifiPwdButton = helpWifiPwdButton;
        this.serverWifiPwdTitle = serverWifiPwdTitle;
    }

    @NonNull
    public static ServerWifiPwdOnDisplayBinding inflate(@NonNull LayoutInflater inflater) {
        // The view is inflated without a parent, so the root's XML layout params are ignored and
        // nothing is attached.
        View root = inflater.inflate(R.layout.server_wifi_pwd_on_display, null, false);
        return bind(root);
    }

    @NonNull
    public static ServerWifiPwdOnDisplayBinding bind(@NonNull View rootView) {
        // Lookups run pager, button, title, and the first null result skips the rest and falls
        // through to the error below.
        int id = R.id.helpWifiDisplayViewPager;
        ViewPager2 helpWifiDisplayViewPager = ViewBindings.findChildViewById(rootView, id);
        if (helpWifiDisplayViewPager != null) {
            id = R.id.helpWifiPwdButton;
            Button helpWifiPwdButton = ViewBindings.findChildViewById(rootView, id);
            if (helpWifiPwdButton != null) {
                id = R.id.serverWifiPwdTitle;
                TextView serverWifiPwdTitle = ViewBindings.findChildViewById(rootView, id);
                if (serverWifiPwdTitle != null) {
                    // This cast is reached only when all three children exist; a root of another
                    // type then throws ClassCastException.
                    ConstraintLayout root = (ConstraintLayout) rootView;
                    return new ServerWifiPwdOnDisplayBinding(helpWifiDisplayViewPager, helpWifiPwdButton, serverWifiPwdTitle);
                }
            }
        }
        // With the pager and button found but the title missing, id equals R.id.serverWifiPwdTitle
        // here, so the message names the title.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
