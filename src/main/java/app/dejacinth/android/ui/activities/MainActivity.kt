package app.dejacinth.android.ui.activities

import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.ComponentDialog
import androidx.activity.addCallback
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
import androidx.fragment.app.Fragment
import app.dejacinth.android.R
import callbacks.BottomSheetCommonFragment
import callbacks.CartFragment
import callbacks.CustomPageListFragment
import callbacks.HomeFragment
import callbacks.MyOrdersFragment
import callbacks.PageListComposeFragment
import callbacks.ProfileFragmentCompose
import callbacks.ViewBindingHolder
import com.appmysite.baselibrary.utils.AMSLanguageUtils
import composables.FloatStateReader
import composables.LanguageDownloadCoroutine
import composables.MainActivityContentLambda
import composables.MainActivityProgressLambda
import factory.composeView
import kotlinx.coroutines.CoroutineScope

/** The main screen: its screens in one container, home first, with a button for each; back at home asks to exit. */
class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().add(R.id.container, HomeFragment()).commit()
        screen(R.string.home) { HomeFragment() }
        screen(R.string.my_orders) { MyOrdersFragment() }
        screen(R.string.custom_pages) { CustomPageListFragment() }
        screen(R.string.cart) { CartFragment() }
        screen(R.string.profile) { ProfileFragmentCompose() }
        screen(R.string.policies) { PageListComposeFragment.newInstance("policy") }
        screen(R.string.posts) { ViewBindingHolder() }
        onBackPressedDispatcher.addCallback(this) {
            if (supportFragmentManager.backStackEntryCount > 0) supportFragmentManager.popBackStack()
            else BottomSheetCommonFragment.newInstance("exit").show(supportFragmentManager, "exit")
        }
    }

    private fun screen(label: Int, create: () -> Fragment) = findViewById<LinearLayout>(R.id.screens)!!.addView(
        Button(this).apply {
            setText(label)
            setOnClickListener { open(create()) }
        })

    /** Shows fragment in the screens' container; back returns to the one before. */
    fun open(fragment: Fragment) =
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).addToBackStack(null).commit()

    /** Downloads language in a dialog that shows the progress, then applies it. */
    fun showLanguageDownloadProgress(language: String) {
        val dialog = ComponentDialog(this)
        dialog.setContentView(composeView(MainActivityProgressLambda(this, language, dialog)))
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
