package common.presentation.more.apps.model

/**
 * An external application and whether it is installed on the device.
 */
sealed interface OtherApplication {
    class Oqee(override val isInstalled: Boolean) : OtherApplication

    class EvlevelDownload(override val isInstalled: Boolean) : OtherApplication

    class EvlevelNetwork(override val isInstalled: Boolean) : OtherApplication

    class EvlevelSecurity(override val isInstalled: Boolean) : OtherApplication

    class Account(override val isInstalled: Boolean) : OtherApplication

    /**
     * Set only through each subtype's constructor, so a changed install state needs a new
     * instance.
     */
    val isInstalled: Boolean
}
