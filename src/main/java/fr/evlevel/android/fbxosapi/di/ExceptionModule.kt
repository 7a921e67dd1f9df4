/*
 * Declares an empty class with no members or behavior.
 */
package fr.evlevel.android.fbxosapi.di

@Suppress("UtilityClassWithPublicConstructor")
class ExceptionModule
