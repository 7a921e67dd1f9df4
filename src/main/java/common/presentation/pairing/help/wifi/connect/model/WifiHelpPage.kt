/*
 * Models the pages of the Wi-Fi connect help: V9, Pop and a paged Other variant under Lcd, plus a
 * customer account page.
 */
package common.presentation.pairing.help.wifi.connect.model

sealed interface WifiHelpPage {
    sealed interface Lcd : WifiHelpPage {
        data object V9 : Lcd
        data object Pop : Lcd
        data class Other(val selectedPageIndex: Int) : Lcd {
            // The page count is fixed but still part of hashCode and toString
            val itemCount: Int
                get() = 4

            /**
             * For selectedPageIndex 2 this gives 2 * 31 + 4 = 66. The data class equals compares
             * selectedPageIndex alone, which agrees with this hash because itemCount never varies.
             */
            override fun hashCode(): Int = selectedPageIndex.hashCode() * 31 + itemCount.hashCode()

            override fun toString(): String =
                "Other(selectedPageIndex=$selectedPageIndex, itemCount=$itemCount)"
        }
    }

    data object CustomerAccount : WifiHelpPage
}
