/*
 * Declares an empty class with no members or behaviour.
 */
package fr.evlevel.android.fbxosapi.di

class LoggerModule
