/*
 * A Glide target that preloads a cover image into FKerVideoCacheUtils.coverCache under the key
 * given at construction.
 */
package media.video.cache.proxy.loader

import android.graphics.drawable.Drawable

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.feo.kpler.FKLogUtils
import com.feo.kpler.FKerVideoCacheUtils

class CoverImageTarget(
    @JvmField val cacheKey: String
) : SimpleTarget<Drawable>() {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        // Only a successful load writes to the cache; a failed load just logs a message.
        FKerVideoCacheUtils.coverCache.put(cacheKey, resource)
        FKLogUtils.d(" 封面图加 ***** 预载完成")
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        // The base handling runs first, and the cache entry for this key is left untouched.
        super.onLoadFailed(errorDrawable)

        FKLogUtils.d(" 封面图加 ***** 预载失败 fail error")
    }


}
