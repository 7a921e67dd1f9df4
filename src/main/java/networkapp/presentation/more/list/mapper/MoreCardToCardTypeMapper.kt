/*
 * Builds the carousel page for each card type. Each page has a title from getString, a description
 * from getText (which keeps any styling in the string resource), an illustration, and a button
 * given as resource ids that are left unresolved. Every page takes its id from the card type.
 * Cases are compared by equality, except FilesApp, which is matched by type. A card type without a
 * branch throws NoWhenBranchMatchedException when it is mapped.
 */
package networkapp.presentation.more.list.mapper

import android.content.Context

import fr.evlevel.lib.ui.components.cards.list.model.CardUi

import fr.evlevel.network.R

import networkapp.presentation.more.list.model.More

/**
 * The context is needed only to resolve the title and description text. Button text stays a
 * resource id for the card component to resolve.
 */
class MoreCardToCardTypeMapper(private val context: Context) : (More.Cards.Type) -> CardUi.Page {
    override fun invoke(type: More.Cards.Type): CardUi.Page {
        return when {
            // FilesApp is checked with is because it is not a single value. Its button reuses the
            // more-apps icon.
            type is More.Cards.Type.FilesApp -> CardUi.Page(
                id = type.id,
                label = context.getString(R.string.more_card_app_files_title),
                message = context.getText(R.string.more_card_app_files_desc),
                image = R.drawable.img_tip_files,
                button = CardUi.Button(
                    text = R.string.more_card_app_files_action,
                    icon = R.drawable.ic_more_apps
                )
            )
            type == More.Cards.Type.WifiDiagnostic -> CardUi.Page(
                id = type.id,
                label = context.getString(R.string.more_card_wifi_diagnostic_title),
                message = context.getText(R.string.more_card_wifi_diagnostic_desc),
                image = R.drawable.img_tip_diagnostic,
                button = CardUi.Button(
                    text = R.string.more_card_wifi_diagnostic_action,
                    icon = R.drawable.ic_wifi_diagnostic
                )
            )
            // This page shares the ic_eco button icon with the sleep-planning card. The two are
            // told apart only by their strings and images.
            type == More.Cards.Type.WifiPlanning -> CardUi.Page(
                id = type.id,
                label = context.getString(R.string.more_card_planning_wifi_title),
                message = context.getText(R.string.more_card_planning_wifi_desc),
                image = R.drawable.img_tip_wifi_planning,
                button = CardUi.Button(
                    text = R.string.more_card_planning_wifi_action,
                    icon = R.drawable.ic_eco
                )
            )
            // The sharing card's button uses the searching-wifi icon, not a sharing icon.
            type == More.Cards.Type.WifiSharing -> CardUi.Page(
                id = type.id,
                label = context.getString(R.string.more_card_wifi_sharing_title),
                message = context.getText(R.string.more_card_wifi_sharing_desc),
                image = R.drawable.img_tip_wifi_sharing,
                button = CardUi.Button(
                    text = R.string.more_card_wifi_sharing_action,
                    icon = R.drawable.ic_wifi_searching
                )
            )
            // WifiSleepPlanning uses the planning_sleep strings and the standby illustration.
            type == More.Cards.Type.WifiSleepPlanning -> CardUi.Page(
                id = type.id,
                label = context.getString(R.string.more_card_planning_sleep_title),
                message = context.getText(R.string.more_card_planning_sleep_desc),
                image = R.drawable.img_tip_standby,
                button = CardUi.Button(
                    text = R.string.more_card_planning_sleep_action,
                    icon = R.drawable.ic_eco
                )
            )
            // EditWifiConfig draws its text from the ssid string resources and uses the modify
            // icon for its button.
            type == More.Cards.Type.EditWifiConfig -> CardUi.Page(
                id = type.id,
                label = context.getString(R.string.more_card_ssid_title),
                message = context.getText(R.string.more_card_ssid_desc),
                image = R.drawable.img_tip_edit_wifi,
                button = CardUi.Button(
                    text = R.string.more_card_ssid_action,
                    icon = R.drawable.ic_modify
                )
            )
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
