/*
 * Declares an interface with no members, so any class can implement it.
 */
package common.domain.wop.repository

interface WakeOnPonRepository
