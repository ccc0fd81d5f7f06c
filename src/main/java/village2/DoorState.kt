/*
 * Mutable open flag for a door, closed until setOpen(true) is called.
 */
package village2

class DoorState {
	private var open = false

	fun isOpen() = open

	fun setOpen(open: Boolean) {
		this.open = open
	}
}
