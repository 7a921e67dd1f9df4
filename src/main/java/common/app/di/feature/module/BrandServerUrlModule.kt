package common.app.di.feature.module

/**
 * Installed in the singleton component by Hilt_FbxApplication; it provides nothing that a caller asks for.
 */
class BrandServerUrlModule
