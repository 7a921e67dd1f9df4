package fr.evlevel.android.fbxosapi.di.configuration.module

/**
 * Dagger module for the HTTP client factory.
 */
class OkHttpModule {

}
