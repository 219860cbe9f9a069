package a.a.a.a.g

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URL

/**
 * Image repository for emitImage: a memory cache of the bitmaps by URL and the loader that
 * fetches a bitmap that is not cached yet.
 */
class ImageRepository(val cache: MutableMap<String, Bitmap> = HashMap(), val loader: Loader = Loader()) {

    /** Downloads and decodes the picture at the URL; null when it can't be had. */
    class Loader {
        suspend fun fetch(url: String): Bitmap? = withContext(Dispatchers.IO) {
            try {
                URL(url).openStream().use { BitmapFactory.decodeStream(it) }
            } catch (e: Exception) {
                null
            }
        }
    }
}
