/*
 * Declares a class with no body, members or supertype.
 */
package common.data.apps.repository

@Suppress("unused")
class EvlevelBrandApplicationAvailabilityRepository
