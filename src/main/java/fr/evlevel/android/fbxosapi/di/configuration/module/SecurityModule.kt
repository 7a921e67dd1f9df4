package fr.evlevel.android.fbxosapi.di.configuration.module

/**
 * Module that provides security providers.
 */
class SecurityModule {

}
