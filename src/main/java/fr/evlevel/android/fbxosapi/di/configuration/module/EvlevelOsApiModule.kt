package fr.evlevel.android.fbxosapi.di.configuration.module

/**
 * Dagger module of the API.
 */
class EvlevelOsApiModule {

}
