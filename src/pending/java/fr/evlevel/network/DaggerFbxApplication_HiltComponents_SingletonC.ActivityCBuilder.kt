package fr.evlevel.network

/**
 * Holds the singleton and retained parents passed from activityComponentBuilder.
 */
class `DaggerFbxApplication_HiltComponents_SingletonC$ActivityCBuilder`(
    @JvmField val singletonCImpl: `DaggerFbxApplication_HiltComponents_SingletonC$SingletonCImpl`,
    @JvmField val activityRetainedCImpl: `DaggerFbxApplication_HiltComponents_SingletonC$ActivityRetainedCImpl`
)
