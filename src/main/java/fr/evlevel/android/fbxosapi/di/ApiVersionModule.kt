/*
 * Declares a Dagger module with no provider methods and no state.
 */
package fr.evlevel.android.fbxosapi.di

import dagger.Module

@Module
class ApiVersionModule
