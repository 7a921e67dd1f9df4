package common.data.system.repository

/**
 * Declares only the type name, with no members or constructor body.
 */
class CustomTabBrowsingIntentRepository
