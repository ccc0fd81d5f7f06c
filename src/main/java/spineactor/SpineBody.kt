/*
 * Wraps one display object and hands it back unchanged.
 */
package spineactor

import rs.lib.mp.pixi.DisplayObject

class SpineBody(private val displayObject: DisplayObject) {
	fun getDisplayObject() = displayObject
}
