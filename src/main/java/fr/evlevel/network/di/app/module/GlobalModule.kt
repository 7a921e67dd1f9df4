/*
 * Declares an empty class named GlobalModule with no members or annotations.
 */
package fr.evlevel.network.di.app.module

class GlobalModule
