/*
 * Row whose view type is CUSTOM(index), so its ordinal is 12 plus index.
 */
package fr.evlevel.lib.ui.components.list.model

abstract class CustomListItem(index: Int) :
    AbstractListItem(ViewType.CUSTOM(index))
