/*
 * Read-only bundle of a landscape, its context and the view width in use.
 */
package scene

class LandscapeView(private val landscape: Landscape, private val landscapeContext: LandscapeContext, private val viewWidth: Float) {
	fun getLandscape() = landscape

	fun getLandscapeContext() = landscapeContext

	fun getViewWidth() = viewWidth
}
