/*
 * View binding for the main activity layout. bind requires a FrameLayout root that holds a bottom
 * navigation view and a navigation host container, and it keeps only the bottom navigation view.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import fr.evlevel.presentation.R;

public final class ActivityMainBinding {

    public final BottomNavigationView bottomNavigation;

    public ActivityMainBinding(BottomNavigationView bottomNavigation) {
        this.bottomNavigation = bottomNavigation;
    }

    public static ActivityMainBinding bind(View rootView) {
        // The cast runs before any lookup, so a root of another type fails with ClassCastException
        // before any id is checked.
        FrameLayout frameLayout = (FrameLayout) rootView;
        int id = R.id.bottom_navigation;
        BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
        if (bottomNavigation != null) {
            // The host container is checked only for presence and is not exposed, so callers must
            // look it up themselves.
            id = R.id.nav_host_container;
            if (((FrameLayout) ViewBindings.findChildViewById(rootView, id)) != null) {
                return new ActivityMainBinding(bottomNavigation);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_main, null, false));
    }
}
