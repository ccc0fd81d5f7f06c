/*
 * Carries the LandscapeView that each LandscapeActor copies when it is built.
 */
package actor

import scene.LandscapeView

open class LandscapeActorContext(val landscapeView: LandscapeView)
