/*
 * Owns one DoorState, created closed with the house and never replaced.
 */
package village2

class House {
	private val doorState = DoorState()

	fun getDoorState() = doorState
}
