package com.sollevan.zap.zapdriver.utils.camera_utils.screenshot

import android.content.ClipData
import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream

/**
 * Files and clip data for sharing: saves a bitmap as a PNG under the app's cache or files folder,
 * shared through a FileProvider authority.
 */
class Utils(private val context: Context) {

    /**
     * Writes the bitmap to folder/fileName ("cache" means the cache folder, anything else a
     * folder of that name under the files folder) and returns its content URI.
     */
    fun saveThumbnail(bitmap: Bitmap, folder: String, fileName: String, authority: String): Uri {
        val dir = if (folder == "cache") context.cacheDir else File(context.filesDir, folder)
        dir.mkdirs()
        val file = File(dir, fileName)
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return FileProvider.getUriForFile(context, authority, file)
    }

    /**
     * Clip data holding the image URI, so the receiving app is granted read access to it; null
     * when there is no URI.
     */
    fun getClipDataThumbnail(uri: Uri?, contentResolver: ContentResolver): ClipData? {
        if (uri == null) return null
        return ClipData.newUri(contentResolver, "image", uri)
    }

    /**
     * Clip data holding plain text; null for blank text.
     */
    fun getClipDataText(text: String?): ClipData? {
        if (text.isNullOrBlank()) return null
        return ClipData.newPlainText("text", text)
    }
}
