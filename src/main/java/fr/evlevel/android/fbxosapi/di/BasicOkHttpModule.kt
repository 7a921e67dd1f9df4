/*
 * Declares a Dagger module with no members; the OkHttp client factory below stores an instance of
 * it.
 */
package fr.evlevel.android.fbxosapi.di

import dagger.Module

@Module
class BasicOkHttpModule
