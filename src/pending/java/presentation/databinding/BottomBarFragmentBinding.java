/*
 * Binds the bottom bar screen: a coordinator content area and a bottom navigation bar inside a
 * LinearLayout root. inflate passes the new tree to bind. bind requires both children, checked in
 * that order, and throws naming the first one missing.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import fr.evlevel.network.R;

public final class BottomBarFragmentBinding {
    @NonNull
    public final CoordinatorLayout bottomContent;

    @NonNull
    public final BottomNavigationView bottomNavigation;

    public BottomBarFragmentBinding(
            @NonNull CoordinatorLayout bottomContent,
            @NonNull BottomNavigationView bottomNavigation) {
        this.bottomContent = bottomContent;
        this.bottomNavigation = bottomNavigation;
    }

    @NonNull
    public static BottomBarFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.bottom_bar_fragment, null, false));
    }

    @NonNull
    public static BottomBarFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The two IDs differ in naming style, camelCase here and snake_case below. Each R
            // field must match the layout's android:id exactly, or this lookup fails.
            id = R.id.bottomContent;
            CoordinatorLayout bottomContent = ViewBindings.findChildViewById(rootView, id);
            if (bottomContent == null) {
                break missingId;
            }

            id = R.id.bottom_navigation;
            BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigation == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException after both
            // lookups succeeded.
            LinearLayout root = (LinearLayout) rootView;
            return new BottomBarFragmentBinding(bottomContent, bottomNavigation);
        }
        // Reached only through a break, with id holding the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
