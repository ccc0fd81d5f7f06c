/*
 * Each advance adds seconds times timeScale; a started non-looping entry completes when time
 * reaches duration, so duration 1 at timeScale 0.5 needs two one-second updates.
 */
package rs.lib.mp.spine

class SpineTrackEntry(val animationName: String?, private val duration: Float, private val loop: Boolean) {
	var timeScale = 1f
	private var time = 0f
	private var started = false
	private var listener: ((SpineAnimationState, Int, SpineTrackEntry, String) -> Unit)? = null

	val isComplete get() = started && !loop && time >= duration

	fun isNull() = animationName == null

	fun setListener(listener: (SpineAnimationState, Int, SpineTrackEntry, String) -> Unit) {
		this.listener = listener
	}

	/**
	 * Event 0 when the entry starts, 3 when it completes.
	 */
	internal fun advance(state: SpineAnimationState, seconds: Float) {
		// Read before the step, so complete fires only on the advance that crosses the duration.
		val wasComplete = isComplete
		if (!started) {
			started = true
			listener?.invoke(state, 0, this, "start")
		}
		time += seconds * timeScale
		if (!wasComplete && isComplete) listener?.invoke(state, 3, this, "complete")
	}
}
