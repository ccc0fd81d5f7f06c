/*
 * Base display node carrying only an optional name, which is null by default.
 */
package rs.lib.mp.pixi

open class DisplayObject {
	var name: String? = null
}
