package app.dejacinth.android.ui.activities

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.room.support.c
import app.dejacinth.android.R
import com.appmysite.baselibrary.utils.AMSLanguageUtils
import composables.FloatStateReader
import composables.LanguageDownloadCoroutine
import composables.MainActivityContentLambda
import composables.MainActivityProgressLambda
import kotlinx.coroutines.CoroutineScope

/** The main screen: its screens in one container, with a button for each. */
class MainActivity : AppCompatActivity() {
    companion object {
        @JvmField
        val stableFlags = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }

    /** Downloads language in a dialog that shows the progress, then applies it. */
    fun showLanguageDownloadProgress(language: String) {
        val dialog = c(this)
        dialog.setContent(MainActivityProgressLambda(this, language, dialog))
        dialog.show()
    }

    /** Applies a downloaded language; null says the download failed. */
    fun applyLanguage(language: String?) {
        if (language != null) AMSLanguageUtils.currentLanguage = language
        val message = if (language != null) getString(R.string.language_applied, language) else getString(R.string.language_failed)
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    @NonRestartableComposable
    fun LanguageDownloadContent(title: String, onSelected: (String?) -> Unit, onDismiss: () -> Unit) {
        currentComposer.startRestartGroup(-1130000004)
        val downloading = remember { mutableStateOf(true) }
        val progress = remember { mutableFloatStateOf(0f) }
        val scope = rememberCoroutineScope()
        LaunchedEffect(title, block = LanguageDownloadCoroutine(title, this, downloading, onSelected, progress, scope, null)
                as suspend CoroutineScope.() -> Unit)
        val value = FloatStateReader(progress, 1).invoke() as Float
        Column(Modifier.padding(24.dp)) {
            Text(title)
            Text(stringResource(if (downloading.value) R.string.downloading_language else R.string.done) + " ${(value * 100).toInt()}%")
            LinearProgressIndicator(value, Modifier.fillMaxWidth())
            TextButton(onDismiss) { Text(stringResource(R.string.close)) }
        }
        currentComposer.endRestartGroup()?.updateScope(
            MainActivityContentLambda(this, title, onSelected, onDismiss, 0) as (Composer, Int) -> Unit)
    }
}
