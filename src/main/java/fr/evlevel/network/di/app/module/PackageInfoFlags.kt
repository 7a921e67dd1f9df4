/*
 * Supplies a PackageManager.PackageInfoFlags value built from zero, meaning no flags set.
 */
package fr.evlevel.network.di.app.module

import android.content.pm.PackageManager

fun packageInfoFlags(): PackageManager.PackageInfoFlags = PackageManager.PackageInfoFlags.of(0L)
