/*
 * Three flags: atHome and busy are public vars, while peeping changes only through startPeeping
 * and stopPeeping.
 */
package grandpa

class GrandpaScript(var atHome: Boolean, var busy: Boolean) {
	private var peeping = false

	fun isAtHome() = atHome

	fun isBusy() = busy

	fun isPeeping() = peeping

	fun startPeeping() {
		peeping = true
	}

	fun stopPeeping() {
		peeping = false
	}
}
