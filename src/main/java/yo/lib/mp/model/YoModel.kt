/*
 * Singleton model; buildAsyncAccess hands back a future that yields the model object itself.
 */
package yo.lib.mp.model

import java.util.concurrent.CompletableFuture

object YoModel {
    /**
     * The model holds nothing to load yet, so its access is ready at once.
     */
    fun buildAsyncAccess(): CompletableFuture<YoModel> = CompletableFuture.completedFuture(this)
}
