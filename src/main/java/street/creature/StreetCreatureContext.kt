/*
 * Actor context that adds creature params, held by reference so later edits show through.
 */
package street.creature

import actor.LandscapeActorContext

import params.CreatureParams

import scene.LandscapeView

class StreetCreatureContext(landscapeView: LandscapeView, private val params: CreatureParams) : LandscapeActorContext(landscapeView) {
	fun getParams() = params
}
