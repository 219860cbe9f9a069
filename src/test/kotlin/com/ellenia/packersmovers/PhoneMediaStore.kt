package com.ellenia.packersmovers

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import java.io.File

/**
 * The phone's media store (MediaStore's provider) for the start command and the tests: each picture
 * is a row with an id and the file it lives in (`_data`), as a phone keeps them. The camera request
 * gets a new row from `insert` and the picture is written to its file; a gallery pick answers the
 * row's content uri. Queries answer by the uri's id or by `_data = ?`.
 */
class PhoneMediaStore : ContentProvider() {
    private val rows = LinkedHashMap<Long, String>()

    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val id = rows.size + 1L
        val dir = File(context!!.filesDir, "Pictures").apply { mkdirs() }
        rows[id] = File(dir, "IMG_$id.jpg").absolutePath
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
        val columns = projection ?: arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA)
        val id = uri.lastPathSegment?.toLongOrNull()
        val wanted = selectionArgs?.firstOrNull()
        val cursor = MatrixCursor(columns)
        rows.filter { (rowId, path) -> if (id != null) rowId == id else wanted == null || path == wanted }.forEach { (rowId, path) ->
            cursor.addRow(columns.map { c -> when (c) { MediaStore.MediaColumns._ID -> rowId; MediaStore.MediaColumns.DATA -> path; else -> null } })
        }
        return cursor
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun getType(uri: Uri) = "image/jpeg"

    companion object {
        /** The file of a picture's row, or null. */
        fun pathOf(context: Context, uri: Uri): String? =
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)
                ?.use { if (it.moveToFirst()) it.getString(0) else null }

        /** Keeps a copy of the file as a new picture and answers its content uri. */
        fun add(context: Context, file: File): Uri {
            val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues())!!
            file.copyTo(File(pathOf(context, uri)!!), overwrite = true)
            return uri
        }
    }
}
