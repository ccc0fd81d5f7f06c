/*
 * Runs named animations on numbered tracks, each a queue whose head is current. update advances
 * only the heads; a finished head with followers is dropped and the next advanced by zero, which
 * fires its start event in the same update.
 */
package rs.lib.mp.spine

class SpineAnimationState(private val durations: Map<String, Float>) {
	/** Each track's entries: the current one first, then those queued after it. */
	private val tracks = HashMap<Int, MutableList<SpineTrackEntry>>()

	fun hasAnimation(name: String) = name in durations

	fun getCurrent(track: Int) = tracks[track]?.firstOrNull()

	/**
	 * Replaces the track's entries, or plays after them when queued; an unknown name gives a null entry.
	 */
	fun setAnimation(track: Int, name: String, loop: Boolean, queued: Boolean): SpineTrackEntry {
		val duration = durations[name] ?: return SpineTrackEntry(null, 0f, false)
		val entry = SpineTrackEntry(name, duration, loop)
		val entries = tracks.getOrPut(track) { mutableListOf() }
		if (!queued) entries.clear()
		entries.add(entry)
		return entry
	}

	fun update(seconds: Float) {
		for (entries in tracks.values) {
			val current = entries.firstOrNull() ?: continue
			current.advance(this, seconds)
			// Looping heads never complete, and a finished last entry stays current, so getCurrent
			// keeps returning it.
			if (current.isComplete && entries.size > 1) {
				entries.removeAt(0)
				entries[0].advance(this, 0f)
			}
		}
	}
}
