/*
 * Emits a single Result: a null URL fails at once, a cache hit is emitted without fetching, and
 * otherwise the bitmap is fetched remotely.
 */
package a.a.a.a.g

import android.graphics.Bitmap
import androidx.lifecycle.LiveDataScope

// Emits the cached bitmap for the URL, otherwise fetches it remotely and caches it.
suspend fun LiveDataScope<Result<Bitmap>>.emitImage(repository: ImageRepository, url: String?) {
    if (url == null) {
        emit(Result.failure(IllegalArgumentException("Image URL not available")))
    } else {
        val cached = repository.cache[url]
        if (cached != null) emit(Result.success(cached))
        else {
            val bitmap = repository.loader.fetch(url)

            // A null fetch is emitted as a failure and is not cached, so a later call tries the
            // remote fetch again.
            bitmap?.let {
                repository.cache[url] = it
                emit(Result.success(it))
            } ?: emit(Result.failure(RuntimeException("Could not retrieve remote image")))
        }
    }
}
