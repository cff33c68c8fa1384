/*
 * Stand-in for the missing parts of the video cache proxy library (media.video.cache.proxy), which
 * is neither in the repository nor served by any registry here: the cache keeps downloaded videos
 * in the app's cache dir. Only the members the app's loader files use.
 */
package media.video.cache.proxy.file

import java.security.MessageDigest

/**
 * Names a cached video after the MD5 of its URL, keeping the URL's file extension.
 */
class FileNameGenerator {
    fun generate(url: String): String {
        val md5 = MessageDigest.getInstance("MD5").digest(url.toByteArray())
            .joinToString("") { "%02x".format(it) }
        val path = url.substringBefore('?').substringBefore('#').substringAfterLast('/')
        val extension = path.substringAfterLast('.', "")
        return if (extension.isNotEmpty() && extension.length <= 4) "$md5.$extension" else md5
    }
}
