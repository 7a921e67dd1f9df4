package fr.evlevel.android.fbxosapi.di

import dagger.Module

/**
 * Module instance handed to the default configuration factory; no members declared here.
 */
@Module
class DefaultConfigurationModule
