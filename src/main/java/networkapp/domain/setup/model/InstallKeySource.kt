/*
 * Tells whether an install key was entered by hand or scanned.
 */
package networkapp.domain.setup.model

enum class InstallKeySource { MANUAL, SCAN }
