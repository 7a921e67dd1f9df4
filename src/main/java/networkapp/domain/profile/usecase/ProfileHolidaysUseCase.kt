/*
 * Declares a class with no members or constructor parameters, so its instances carry no state or
 * behaviour.
 */
package networkapp.domain.profile.usecase

class ProfileHolidaysUseCase
