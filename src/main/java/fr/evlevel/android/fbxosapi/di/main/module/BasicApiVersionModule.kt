/*
 * Empty class that its request factory takes as an argument but never reads.
 */
package fr.evlevel.android.fbxosapi.di.main.module

class BasicApiVersionModule
