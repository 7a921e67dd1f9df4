package fr.evlevel.network

// Only the activity component is kept; the other components are not needed here.
class `DaggerFbxApplication_HiltComponents_SingletonC$FragmentCBuilder`(
    singletonCImpl: `DaggerFbxApplication_HiltComponents_SingletonC$SingletonCImpl`,
    activityRetainedCImpl: `DaggerFbxApplication_HiltComponents_SingletonC$ActivityRetainedCImpl`,
    @JvmField val activityCImpl: `DaggerFbxApplication_HiltComponents_SingletonC$ActivityCImpl`
)
