package app.dejacinth.android.ui.activities

import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.dejacinth.android.R
import app.dejacinth.android.network.ApiInterface
import app.dejacinth.android.network.RemoteDataSource
import com.appmysite.baselibrary.utils.AMSLanguageUtils
import composables.AnimationActivityComposables
import composables.AnimationActivityLambda
import composables.AnimationFlagLambda
import composables.FloatStateReader
import config.AppConfig
import factory.ViewModelFactory
import kotlinx.coroutines.launch
import repository.DefaultErrorRepository
import retrofit2.HttpException
import viewmodel.DefaultErrorViewModel
import java.io.IOException

/**
 * The splash, the app's launcher: loads the app settings, default data and dashboard, fetches the
 * settings' language if the device lacks it, then opens getting started on the first start and the
 * main screen after. When the store can't be reached or refuses, it waits for a new network and tries again.
 */
class AnimationActivity : AppCompatActivity() {
    companion object {
        const val PREFS = "app"
        const val GETTING_STARTED_DONE = "getting_started_done"
    }

    private lateinit var content: ComposeView
    private lateinit var viewModel: DefaultErrorViewModel
    private val progress = mutableFloatStateOf(0f)
    private val connectivity by lazy { getSystemService(ConnectivityManager::class.java)!! }

    /** The network the store couldn't be reached on: registering reports it at once, which is no reconnection. */
    private var unreachableOn: Network? = null
    private val network = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            if (network != unreachableOn) runOnUiThread { onNetworkReconnected() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        content = ComposeView(this)
        setContentView(content)
        show(1)
        val repository = DefaultErrorRepository(RemoteDataSource().buildApi(ApiInterface::class.java))
        viewModel = ViewModelProvider(this, ViewModelFactory(repository, application))[DefaultErrorViewModel::class.java]
        load()
    }

    override fun onDestroy() {
        super.onDestroy()
        runCatching { connectivity.unregisterNetworkCallback(network) }
    }

    private fun show(variant: Int) = content.setContent { AnimationActivityComposables(this, variant).invoke(currentComposer, 0) }

    private fun load() = lifecycleScope.launch {
        try {
            val settings = viewModel.appSettings()
            AppConfig.wishlistEnabled = settings.wishlist_enabled
            AppConfig.languages = viewModel.defaultData().languages
            viewModel.dashboard()
            if (AMSLanguageUtils.hasLanguage(settings.language)) next() else startDownload(settings.language)
        } catch (e: Exception) {
            if (e !is IOException && e !is HttpException) throw e
            show(3)
            unreachableOn = connectivity.activeNetwork
            connectivity.registerDefaultNetworkCallback(network)
        }
    }

    fun onNetworkReconnected() {
        runCatching { connectivity.unregisterNetworkCallback(network) }
        show(9)
        load()
    }

    private fun startDownload(language: String) {
        show(0)
        AMSLanguageUtils.downloadExplicitly(language, object : AMSLanguageUtils.DownloadListener {
            override fun onProgress(progress: Float) = runOnUiThread { this@AnimationActivity.progress.floatValue = progress }

            override fun onComplete(success: Boolean) = runOnUiThread {
                if (success) AMSLanguageUtils.currentLanguage = language
                next()
            }
        })
    }

    private fun next() {
        show(2)
        val done = getSharedPreferences(PREFS, MODE_PRIVATE).getBoolean(GETTING_STARTED_DONE, false)
        startActivity(Intent(this, if (done) MainActivity::class.java else AuthActivity::class.java))
        finish()
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    @NonRestartableComposable
    fun StartupContent() {
        currentComposer.startRestartGroup(-1130000001)
        Column(Modifier.padding(24.dp)) {
            Text(stringResource(R.string.app_name))
            Text(stringResource(R.string.welcome))
        }
        currentComposer.endRestartGroup()?.updateScope(AnimationActivityLambda(this, 0, 0) as (Composer, Int) -> Unit)
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    @NonRestartableComposable
    fun DownloadProgressContent() {
        currentComposer.startRestartGroup(-1130000002)
        val value = FloatStateReader(progress, 0).invoke() as Float
        Column(Modifier.padding(24.dp)) {
            Text(stringResource(R.string.downloading_language))
            Text("${(value * 100).toInt()}%")
            LinearProgressIndicator(value, Modifier.fillMaxWidth())
        }
        currentComposer.endRestartGroup()?.updateScope(AnimationActivityLambda(this, 0, 1) as (Composer, Int) -> Unit)
    }

    /** The splash screen; visible shows that the store can't be reached and the app waits for the network. */
    @Suppress("UNCHECKED_CAST")
    @Composable
    @NonRestartableComposable
    fun ScreenContent(visible: Boolean) {
        currentComposer.startRestartGroup(-1130000003)
        Column(Modifier.padding(24.dp)) {
            Text(stringResource(R.string.app_name))
            Text(stringResource(if (visible) R.string.store_unreachable else R.string.loading))
        }
        currentComposer.endRestartGroup()?.updateScope(AnimationFlagLambda(this, visible, 0) as (Composer, Int) -> Unit)
    }
}
