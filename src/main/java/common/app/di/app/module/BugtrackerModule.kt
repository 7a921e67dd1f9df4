/*
 * Declares an empty class with no members, annotations or constructor parameters.
 */
package common.app.di.app.module

class BugtrackerModule
