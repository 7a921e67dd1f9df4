/*
 * Holds two static helpers. One turns a configuration lambda into an immutable NavOptions by
 * copying the builder's settings. The other rejects calls made off the main thread. navOptions
 * runs the lambda first, then resolves the pop-up target, preferring a route over a numeric id.
 */
package com.journeyapps.barcodescanner;

import android.os.Looper;

import androidx.navigation.NavOptions;
import androidx.navigation.NavOptionsBuilder;

import kotlin.jvm.functions.Function1;

public final class Util {
    /**
     * The lambda fills a fresh NavOptionsBuilder, and every option below is read only after it
     * returns.
     */
    public static final NavOptions navOptions(Function1 function1) {
        NavOptionsBuilder navOptionsBuilder = new NavOptionsBuilder();
        function1.invoke(navOptionsBuilder);
        boolean launchSingleTop = navOptionsBuilder.launchSingleTop;
        NavOptions.Builder builder = navOptionsBuilder.builder;
        builder.getClass();
        boolean restoreState = navOptionsBuilder.restoreState;
        builder.getClass();
        String route = navOptionsBuilder.popUpToRoute;
        // A non-null route wins and the numeric id is reset to -1, so only one pop-up target
        // survives; otherwise the route is cleared and the id kept.
        if (route != null) {
            boolean inclusive = navOptionsBuilder.inclusive;
            boolean saveState = navOptionsBuilder.saveState;
            builder.popUpToRoute = route;
            builder.popUpToId = -1;
            builder.popUpToInclusive = inclusive;
            builder.popUpToSaveState = saveState;
        } else {
            int popUpToId = navOptionsBuilder.popUpToId;
            boolean inclusive = navOptionsBuilder.inclusive;
            boolean saveState = navOptionsBuilder.saveState;
            builder.popUpToId = popUpToId;
            builder.popUpToRoute = null;
            builder.popUpToInclusive = inclusive;
            builder.popUpToSaveState = saveState;
        }
        // Read back from builder, so this is null exactly when the else branch ran.
        String popUpToRoute = builder.popUpToRoute;
        NavOptions navOptions = null;
        if (popUpToRoute != null) {
            // A route destination is identified by the hash of its deep-link URI
            int routeId = "android-app://androidx.navigation/".concat(popUpToRoute).hashCode();
            navOptions = new NavOptions(launchSingleTop, restoreState, routeId, builder.popUpToInclusive, builder.popUpToSaveState, builder.enterAnim, builder.exitAnim, builder.popEnterAnim, builder.popExitAnim);
            navOptions.popUpToRoute = popUpToRoute;
        } else {
            // Id branch: uses the id copied in the else branch and leaves popUpToRoute unset.
            navOptions = new NavOptions(launchSingleTop, restoreState, builder.popUpToId, builder.popUpToInclusive, builder.popUpToSaveState, builder.enterAnim, builder.exitAnim, builder.popEnterAnim, builder.popExitAnim);
        }
        return navOptions;
    }

    public static void validateMainThread() {
        // Compares loopers by identity; a thread without a looper gets null from myLooper and also
        // fails.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("Must be called from the main thread.");
        }
    }
}
