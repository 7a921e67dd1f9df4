/*
 * Declares an empty class named GlobalModuleApiModelOutline1 with no members or annotations.
 */
package fr.evlevel.network.di.app.module

class GlobalModuleApiModelOutline1
