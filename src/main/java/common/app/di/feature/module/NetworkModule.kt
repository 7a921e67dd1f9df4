/*
 * Declares an empty class with no members, annotations or constructor parameters.
 */
package common.app.di.feature.module

class NetworkModule
