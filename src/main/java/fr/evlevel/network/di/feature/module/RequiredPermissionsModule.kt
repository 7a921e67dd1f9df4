/*
 * Declares a class that has no members, so it holds no state and has no behaviour of its own.
 */
package fr.evlevel.network.di.feature.module

class RequiredPermissionsModule
