/*
 * Display object wrapping one SpineAnimationState; setAnimation and update only forward, so
 * callers may also reach the state directly.
 */
package rs.lib.mp.spine

import rs.lib.mp.pixi.DisplayObject

/**
 * A spine made from its animations' names and durations in seconds.
 */
class SpineObject(durations: Map<String, Float>) : DisplayObject() {
	val state = SpineAnimationState(durations)

	fun setAnimation(track: Int, name: String, loop: Boolean, queued: Boolean) = state.setAnimation(track, name, loop, queued)

	fun update(seconds: Float) = state.update(seconds)
}
