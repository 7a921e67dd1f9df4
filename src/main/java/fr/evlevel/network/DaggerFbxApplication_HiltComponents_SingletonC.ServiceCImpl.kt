package fr.evlevel.network

class `DaggerFbxApplication_HiltComponents_SingletonC$ServiceCImpl`(
    @JvmField val singletonCImpl: `DaggerFbxApplication_HiltComponents_SingletonC$SingletonCImpl`
) : `FbxApplication_HiltComponents$ServiceC`()
