/*
 * Declares an empty Dagger module with no provider methods or bindings.
 */
package fr.evlevel.network.di.feature.module

import dagger.Module

@Module
class HomeModule
