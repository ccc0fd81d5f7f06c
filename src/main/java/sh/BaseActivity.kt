/*
 * Subclasses build their views in doCreate, never in onCreate, and goBack simply finishes.
 */
package sh

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import java.util.concurrent.CompletionStage

/**
 * Creates the screen in [doCreate] once the model [access] is ready.
 */
abstract class BaseActivity(private val access: CompletionStage<*>) : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An already completed CompletableFuture runs doCreate here, within onCreate; otherwise
        // the completing thread runs it.
        access.thenRun { doCreate(savedInstanceState) }
    }

    protected abstract fun doCreate(savedInstanceState: Bundle?)

    fun goBack() {
        finish()
    }
}
