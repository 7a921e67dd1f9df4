/*
 * Declares an empty class with no members or constructor parameters.
 */
package fr.evlevel.network.di.feature.module

class DeviceModule
