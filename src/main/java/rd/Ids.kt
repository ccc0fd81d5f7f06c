package rd

import yo.app.R

object Ids {
    val toolbar = R.id.toolbar
}
