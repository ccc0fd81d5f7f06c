/*
 * Base for scene actors: shares the view and holds world, screen and disposal state.
 */
package actor

open class LandscapeActor(context: LandscapeActorContext) {
	val landscapeView = context.landscapeView
	var worldY = 0f
	var worldZ = 0f
	var screenX = 0f
	var isDisposed = false

	open fun tick(deltaTime: Long) {
	}
}
