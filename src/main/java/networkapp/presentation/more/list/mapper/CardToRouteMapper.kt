/*
 * Declares an abstract function type that implementations use to map a card type to a MoreRoute.
 */
package networkapp.presentation.more.list.mapper

import networkapp.presentation.more.list.model.More
import networkapp.presentation.more.list.model.MoreRoute

abstract class CardToRouteMapper : (More.Cards.Type) -> MoreRoute
