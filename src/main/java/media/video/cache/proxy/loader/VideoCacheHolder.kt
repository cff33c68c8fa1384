/*
 * Builds one shared video CacheProxy lazily and finds the Application by reflection instead of
 * taking it as a parameter. getInstance calls createNewInstance only while instance is null. If no
 * Application is found, it returns null and tries again on the next call. The config bundles the
 * cache directory, file naming, LRU strategy, context wrapper and logger.
 */
package media.video.cache.proxy.loader

import media.video.cache.proxy.core.CacheInitializer
import media.video.cache.proxy.core.CacheProxy
import media.video.cache.proxy.core.ProxyCacheConfig
import media.video.cache.proxy.file.FileNameGenerator
import media.video.cache.proxy.file.LruCacheStrategy
import media.video.cache.proxy.log.CacheLogger
import media.video.cache.proxy.context.AppContextProvider

import android.app.Application

import com.feo.kpler.FKerVideoCacheUtils

object VideoCacheHolder {
    @JvmField
    var instance: CacheProxy? = null

    @JvmStatic
    fun getInstance(): CacheProxy? {
        if (instance == null){
            instance = createNewInstance()
        }
        return instance;
    }

    // 获取不到全局上下文时返回 null
    private fun createNewInstance():CacheProxy? {
        // Without an Application nothing is initialised, and null goes back to getInstance.
        val context: Application = getApplication() ?: return null
        var appContext = AppContextProvider(context)
        // CacheInitializer runs before the config and the proxy are created.
        CacheInitializer.initialize(context)
        val strategy = LruCacheStrategy()
        val nameGenerator = FileNameGenerator()
        val logger = CacheLogger()
        val cacheDir = FKerVideoCacheUtils.getVideoCacheDir(context) // 你的缓存目录
        val config = ProxyCacheConfig(cacheDir, nameGenerator, strategy, appContext, logger)
        return CacheProxy(config)
    }

    private fun getApplication(): Application? {
        var application: Application? = null
        try {
            //使用反射获取Activity线程并执行currentApplication()方法
            val getApplicationMethod = Class.forName("android.app.ActivityThread")
                .getMethod("currentApplication")
            // invoke(null) calls the static method; a null result fails the cast and throws, so
            // control falls through to the AppGlobals path below.
            application = getApplicationMethod.invoke(null) as Application
        } catch (e: Exception) {
            // 如果使用前一种办法没获取到全局上下文就用这一种办法获取
            e.printStackTrace()
            try {
                val getApplicationMethod = Class.forName("android.app.AppGlobals")
                    .getMethod("getInitialApplication")
                application = getApplicationMethod.invoke(null) as Application
            } catch (ex: java.lang.Exception) {
                // If both lookups fail, application stays null.
                ex.printStackTrace()
            }
        }
        return application

    }
}
