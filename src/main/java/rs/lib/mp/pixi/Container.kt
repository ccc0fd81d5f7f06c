/*
 * Keeps an ordered children list; name lookup gives the first match or null.
 */
package rs.lib.mp.pixi

open class Container : DisplayObject() {
	val children = mutableListOf<DisplayObject>()

	fun getChildByNameOrNull(name: String) = children.firstOrNull { it.name == name }
}
