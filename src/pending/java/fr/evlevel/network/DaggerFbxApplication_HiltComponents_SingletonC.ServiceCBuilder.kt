package fr.evlevel.network

/**
 * Services hang only off the singleton component, with no retained scope.
 */
class `DaggerFbxApplication_HiltComponents_SingletonC$ServiceCBuilder`(
    @JvmField val singletonCImpl: `DaggerFbxApplication_HiltComponents_SingletonC$SingletonCImpl`
)
