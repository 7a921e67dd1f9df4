package networkapp.domain.user.repository

import networkapp.domain.user.model.Tip
import networkapp.domain.user.model.UniverseCategory

/**
 * Tip subscriptions and badges are kept per box identifier, while consumed tips are not. Results
 * come back as sets, so each tip or category appears at most once.
 */
interface UserBehaviorRepository {
    /**
     * Tip is consumed.
     *
     * @param tip consumed
     */
    fun setTipConsumed(tip: Tip)

    /**
     * Retrieve list of consumed [Tip]
     *
     * @return [Set] of [Tip]
     */
    fun getConsumedTips(): Set<Tip>

    /**
     * Change the tip subscription for a box
     *
     * @param boxId box identifier
     * @param tip concerned
     */
    fun setTipSubscription(boxId: String, tip: Tip)

    /**
     * Return subscribed tips list for a box
     *
     * @param boxId box identifier
     * @return [Set] of [Tip]
     */
    fun getSubscribedTips(boxId: String): Set<Tip>

    /**
     * Remove badge from list
     *
     * @param category [UniverseCategory] you want to remove from badges
     */
    fun removeBadge(boxId: String, category: UniverseCategory)

    /**
     * Make badges visible for a box
     */
    fun setBadgeVisible(boxId: String)

    /**
     * Method used to retrieve earned badges
     *
     * @return list of earned badges
     */
    fun getBadges(boxId: String): Set<UniverseCategory>
}
