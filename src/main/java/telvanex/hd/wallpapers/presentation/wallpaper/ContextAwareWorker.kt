/*
 * Base for coroutine workers that keeps the context it was built with behind a weak reference,
 * exposed as contextRef.
 */
package telvanex.hd.wallpapers.presentation.wallpaper

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import java.lang.ref.WeakReference

abstract class ContextAwareWorker(
    context: Context,
    parameters: WorkerParameters
) : CoroutineWorker(context, parameters) {

    val contextRef: WeakReference<Context> = WeakReference(context)
}
