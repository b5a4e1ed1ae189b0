/*
 * Holds one OkDownload instance, built on the application context with an OkHttp3 connection
 * factory and reached through a lazily created shared helper.
 */
package ai.solvovex.remotecontrol.helper

import ai.solvovex.remotecontrol.MainApplication
import com.liulishuo.okdownload.OkDownload
import com.liulishuo.okdownload.core.connection.DownloadOkHttp3Connection
import kotlin.LazyThreadSafetyMode

class OkDownloadHelper {

    var downloader: OkDownload? = null

    companion object {
        val instance: Lazy<OkDownloadHelper> = lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { OkDownloadHelper() }
    }

    fun initDownloader() {
        // Repeat calls keep the first downloader and skip rebuilding it.
        if (null == downloader) {
            val factory = DownloadOkHttp3Connection.Factory()
            downloader = OkDownload.Builder(MainApplication.instance).connectionFactory(factory).build()
            OkDownload.setSingletonInstance(downloader!!)
        }
    }
}
