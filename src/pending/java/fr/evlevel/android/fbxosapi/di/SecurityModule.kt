/*
 * Holds one Symbol constant, CONDITION_FALSE, exposed as a static Java field.
 */
package fr.evlevel.android.fbxosapi.di

import kotlinx.coroutines.internal.Symbol

class SecurityModule {
  companion object {
    @JvmField
    val CONDITION_FALSE: Symbol = Symbol("CONDITION_FALSE")
  }
}
