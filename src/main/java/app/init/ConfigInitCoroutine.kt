/*
 * Runs startup configuration for the splash screen. Server ports, version info and key-value
 * settings are fetched concurrently, each retried at its own period. Ports are then stored in
 * SocketClient and settings in AppConfig. A license download into the cache directory starts on
 * the main dispatcher. Finally the code either shows an update dialog whose dismissal runs the
 * saved-login step, or runs that step directly.
 */
package app.init
import app.http.ResponseParser

import app.socket.SocketClient
import app.chat.AppConfig
import app.chat.BeautyLicenseDownloader
import app.launch.SplashActivity
import app.model.AppUpdate
import app.model.KeyValue
import app.model.ServerPort
import app.main.MainApplication
import app.chat.ui.UpdateDialogFragment
import android.content.DialogInterface
import app.http.BlockAwait
import app.http.async
import app.http.awaitOrNull
import app.http.retry
import app.http.CallAwait
import app.http.ApiException
import app.http.Http
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ConfigInitCoroutine(
    private val owner: SplashActivity
) {
    suspend fun run(scope: CoroutineScope) {
        // 获取端口配置
        val portsAwait = CallAwait<List<ServerPort>>(
            Http.get("/api/v1/AppConfig/QueryServerPort"),
            ResponseParser.parameterized<List<ServerPort>>(List::class.java, ServerPort::class.java)
        ).retry(period = 1000L)
        // Wraps the retried call so the deferred yields only the port numbers, not the ServerPort
        // objects.
        val portsDeferred = BlockAwait { portsAwait.await().map { it.port } }.async(scope)

        // 获取APP版本信息
        val updateDeferred = CallAwait<AppUpdate>(
            Http.get("/api/v1/AppConfig/CheckAppVersion"),
            ResponseParser(AppUpdate::class.java)
        ).retry(period = 2000L) {
            // 错误码为“100”时不再重试
            !(it is ApiException && "100" == it.code)
        }.async(scope)

        // 获取其它配置并缓存
        val configsDeferred = CallAwait<List<KeyValue>>(
            Http.get("/api/v1/AppConfig/QueryList"),
            ResponseParser.parameterized<List<KeyValue>>(List::class.java, KeyValue::class.java)
        ).retry(period = 3000L).async(scope)

        val ports = portsDeferred.await()
        // A failed update check gives null, so startup goes on without a dialog.
        val appUpdate = updateDeferred.awaitOrNull(null)
        val configs = configsDeferred.await()

        // Clearing first replaces ports from any earlier run instead of appending to them.
        SocketClient.ports.clear()
        SocketClient.ports.addAll(ports)

        AppConfig.values.clear()
        for (config in configs) {
            // When two entries share a name, the later one overwrites the earlier.
            AppConfig.values[config.name] = config.data
        }

        // 缓存目录
        val cacheDir = MainApplication.AppAccessor.get().cacheDir
        if (cacheDir.exists() || cacheDir.mkdirs()) {
            // A fresh scope has its own Job, so the download is not cancelled along with the scope
            // passed to run.
            CoroutineScope(Dispatchers.Main).launch {
                BeautyLicenseDownloader.down(cacheDir)
            }
        }

        appUpdate?.apply {
            // 检查更新
            if (showUpdateDF()) {
                val dialog = UpdateDialogFragment.Factory.newInstance(this)
                val onDismiss = DialogInterface.OnDismissListener {
                    SplashActivity.loginIfSaved(owner)
                }
                // The listener list may not exist yet, so it is created before the login callback
                // is added.
                if (dialog.dismissListeners == null) {
                    dialog.dismissListeners = ArrayList()
                }
                dialog.dismissListeners!!.add(onDismiss)
                dialog.show(owner.supportFragmentManager, false)
                // Returning here leaves login to the dismiss listener, so loginIfSaved runs once
                // and not twice.
                return
            }
        }

        SplashActivity.loginIfSaved(owner)
    }
}
