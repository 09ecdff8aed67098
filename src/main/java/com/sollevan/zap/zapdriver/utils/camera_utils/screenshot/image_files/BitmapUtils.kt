/*
 * Loads an image file, re-encodes it as JPEG at falling quality until it is at most ONE_MO bytes,
 * and returns the bytes as an in-memory stream. An empty path or an undecodable file gives null.
 */
package com.sollevan.zap.zapdriver.utils.camera_utils.screenshot.image_files

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream

object BitmapUtils {

    const val ONE_KO = 1024
    /**
     * 1024 × 1024 = 1,048,576 bytes, the size limit used below.
     */
    const val ONE_MO = ONE_KO * ONE_KO;

    fun compressedImageFile(filePath: String): InputStream? {
        if (filePath.isNotEmpty()) {
            var inputStream: InputStream? = null;
            val image = ByteArrayOutputStream()
            try {
                val originalBitmap = BitmapFactory.decodeFile(filePath) ?: return null
                var compressionRatio = 100
                var length = Integer.MAX_VALUE
                // Lower the JPEG quality step by step until the result fits in ONE_MO
                do {
                    // Reset clears the previous attempt, so size() measures only this encoding.
                    image.reset()
                    originalBitmap.compress(
                        Bitmap.CompressFormat.JPEG,
                        compressionRatio,
                        image
                    )
                    length = image.size()
                    // Quality goes 100, 90, 80 and so on, one step per pass.
                    compressionRatio -= 10
                } while (length > ONE_MO)
                inputStream = ByteArrayInputStream(image.toByteArray())
            } catch (e: Exception) {
                return inputStream
            }
            try {
                image.close()
            } catch (e: Exception) {
            }

            return inputStream
        } else {
            return null
        }
    }
}
