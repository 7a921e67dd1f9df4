/*
 * Declares an empty class named BrandApplicationsModule with no members or annotations.
 */
package fr.evlevel.network.di.feature.module

class BrandApplicationsModule
