/*
 * Empty class that declares no members, so it provides nothing by itself.
 */
package fr.evlevel.android.fbxosapi.di.main.module

class ExceptionModule
