/*
 * Binds the remote control screen. bind looks up sixteen required views below the root in a fixed
 * order and throws on the first absent one. It also fetches three optional views whose absence is
 * tolerated, and passes fourteen required views to the constructor. The root is neither cast nor
 * stored, so any root type is accepted and the class offers no getRoot. inflate builds the layout
 * without a parent and feeds it to bind.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

import fr.evlevel.network.R;

import networkapp.presentation.remote.control.ui.TogglePanelButton;

/**
 * Binding pour le fragment de la télécommande.
 */
public final class RemoteControlFragmentBinding {
    /* Bouton pour lancer les applications */
    @NonNull
    public final MaterialButton appButton;

    @NonNull
    public final MaterialButton backButton;

    @NonNull
    public final MaterialButton downButton;

    @NonNull
    public final MaterialButton freeButton;

    @NonNull
    public final MaterialButton infoButton;

    @NonNull
    public final MaterialButton leftButton;

    @NonNull
    public final MaterialButton menuButton;

    @NonNull
    public final MaterialButton okButton;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final MaterialButton powerButton;

    /* Le bouton de direction */
    @NonNull
    public final MaterialButton rightButton;

    @NonNull
    public final MaterialButton searchButton;

    /* Bouton pour changer la partie affichée */
    @NonNull
    public final TogglePanelButton switchButton;

    @NonNull
    public final MaterialButton upButton;

    /**
     * Twelve of the fourteen parameters are MaterialButton, so two swapped buttons would still
     * compile; the argument order in bind must keep matching this list.
     */
    public RemoteControlFragmentBinding(@NonNull MaterialButton appButton, @NonNull MaterialButton backButton, @NonNull MaterialButton downButton, @NonNull MaterialButton freeButton, @NonNull MaterialButton infoButton, @NonNull MaterialButton leftButton, @NonNull MaterialButton menuButton, @NonNull MaterialButton okButton, @NonNull ViewPager2 pager, @NonNull MaterialButton powerButton, @NonNull MaterialButton rightButton, @NonNull MaterialButton searchButton, @NonNull TogglePanelButton switchButton, @NonNull MaterialButton upButton) {
        this.appButton = appButton;
        this.backButton = backButton;
        this.downButton = downButton;
        this.freeButton = freeButton;
        this.infoButton = infoButton;
        this.leftButton = leftButton;
        this.menuButton = menuButton;
        this.okButton = okButton;
        this.pager = pager;
        this.powerButton = powerButton;
        this.rightButton = rightButton;
        this.searchButton = searchButton;
        this.switchButton = switchButton;
        this.upButton = upButton;
    }

    @NonNull
    @SuppressWarnings("AppBindGetResourceId")
    public static RemoteControlFragmentBinding bind(@NonNull View rootView) {
        // id holds the last required lookup. The optional lookups pass their resource id directly
        // and leave id untouched, so the failure message names a required view.
        int id;
        id = R.id.app_button;
        MaterialButton appButton = ViewBindings.findChildViewById(rootView, id);
        if (appButton != null) {
            id = R.id.back_button;
            MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton != null) {
                // Optional view, not required
                Barrier bottomButtons = ViewBindings.findChildViewById(rootView, R.id.bottom_buttons);
                id = R.id.down_button;
                MaterialButton downButton = ViewBindings.findChildViewById(rootView, id);
                if (downButton != null) {
                    id = R.id.free_button;
                    MaterialButton freeButton = ViewBindings.findChildViewById(rootView, id);
                    if (freeButton != null) {
                        // Optional view, not required
                        Guideline halfScreen = ViewBindings.findChildViewById(rootView, R.id.half_screen);
                        id = R.id.info_button;
                        MaterialButton infoButton = ViewBindings.findChildViewById(rootView, id);
                        if (infoButton != null) {
                            id = R.id.left_button;
                            MaterialButton leftButton = ViewBindings.findChildViewById(rootView, id);
                            if (leftButton != null) {
                                id = R.id.menu_button;
                                MaterialButton menuButton = ViewBindings.findChildViewById(rootView, id);
                                if (menuButton != null) {
                                    id = R.id.ok_button;
                                    MaterialButton okButton = ViewBindings.findChildViewById(rootView, id);
                                    if (okButton != null) {
                                        id = R.id.pager;
                                        ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
                                        if (pager != null) {
                                            id = R.id.power_button;
                                            MaterialButton powerButton = ViewBindings.findChildViewById(rootView, id);
                                            if (powerButton != null) {
                                                id = R.id.right_button;
                                                MaterialButton rightButton = ViewBindings.findChildViewById(rootView, id);
                                                if (rightButton != null) {
                                                    id = R.id.search_button;
                                                    MaterialButton searchButton = ViewBindings.findChildViewById(rootView, id);
                                                    if (searchButton != null) {
                                                        id = R.id.space_canvas;
                                                        // space_canvas is fetched as a plain View and is
                                                        // required even though the binding does not keep it;
                                                        // removing it from the layout makes bind throw.
                                                        View spaceCanvas = ViewBindings.findChildViewById(rootView, id);
                                                        if (spaceCanvas != null) {
                                                            id = R.id.switch_button;
                                                            TogglePanelButton switchButton = ViewBindings.findChildViewById(rootView, id);
                                                            if (switchButton != null) {
                                                                id = R.id.top_buttons;
                                                                // top_buttons is a required Barrier, while
                                                                // bottom_buttons above is looked up only optionally.
                                                                Barrier topButtons = ViewBindings.findChildViewById(rootView, id);
                                                                if (topButtons != null) {
                                                                    // Optional view, not required
                                                                    Space topSpace = ViewBindings.findChildViewById(rootView, R.id.top_space);
                                                                    id = R.id.up_button;
                                                                    MaterialButton upButton = ViewBindings.findChildViewById(rootView, id);
                                                                    if (upButton != null) {
                                                                        // All sixteen required views were found;
                                                                        // spaceCanvas, topButtons and the optional views are
                                                                        // left out, and the root is not passed on.
                                                                        return new RemoteControlFragmentBinding(appButton, backButton, downButton, freeButton, infoButton, leftButton, menuButton, okButton, pager, powerButton, rightButton, searchButton, switchButton, upButton);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed check. If free_button is absent, id was last set to
        // R.id.free_button and the half_screen lookup never ran, so getResourceName yields a name
        // of the form package:id/free_button for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RemoteControlFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the new tree is attached nowhere and
        // layout parameters on its XML root are not applied.
        return bind(inflater.inflate(R.layout.remote_control_fragment, null, false));
    }
}
