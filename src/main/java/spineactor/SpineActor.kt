/*
 * Display node joining a SpineBody with an optional untyped script.
 */
package spineactor

import rs.lib.mp.pixi.DisplayObject

class SpineActor(private val body: SpineBody, var script: Any? = null) : DisplayObject() {
	fun getBody() = body
}
