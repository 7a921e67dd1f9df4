/*
 * Declares a Dagger module with an explicit empty constructor and no members.
 */
package fr.evlevel.android.fbxosapi.di

import dagger.Module

@Module
class DnssdModule()
