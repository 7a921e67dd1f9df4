/*
 * Declares an empty Dagger module with no provider methods or bindings.
 */
package fr.evlevel.android.fbxosapi.di.configuration.module

import dagger.Module

@Module
class PicassoModule
