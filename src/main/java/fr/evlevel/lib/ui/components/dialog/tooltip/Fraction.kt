/*
 * Declares an empty class with no state or members.
 */
package fr.evlevel.lib.ui.components.dialog.tooltip

class Fraction
