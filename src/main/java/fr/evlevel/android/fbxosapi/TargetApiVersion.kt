/*
 * A HashMap from board name to API version, copied from the given map.
 */
package fr.evlevel.android.fbxosapi

import fr.evlevel.android.fbxosapi.api.entity.BoardName

class TargetApiVersion(map : Map<BoardName,Int>) : HashMap<BoardName,Int>(map)
