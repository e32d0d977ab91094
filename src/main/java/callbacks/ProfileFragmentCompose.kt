/*
 * Draws the profile through a compose view kept in content; profileContent reads the name and
 * email from User each time it composes. A lifecycle callback on the child fragment manager sets
 * the content again with selector 1 whenever a child fragment's view is destroyed. The bottom
 * sheets shown from here are such children, so changes they make appear once they close.
 */
package callbacks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.dejacinth.android.R
import config.User
import factory.composeView

/** The signed-in user, or a guest line, and the ways to the popups (log out and delete for a user only); it shows anew when a popup closes. */
class ProfileFragmentCompose : Fragment() {
    private lateinit var content: ComposeView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView {
        // The false argument limits the callback to fragments held directly by this child manager,
        // not to their own children.
        childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewDestroyed(manager: FragmentManager, fragment: Fragment) =
                content.setContent { ProfileComposable(this@ProfileFragmentCompose, 1).invoke(currentComposer, 0) }
        }, false)
        // content is assigned before any child fragment can be shown, so the callback never finds
        // it uninitialised.
        content = composeView(ProfileComposable(this, 0))
        return content
    }

    @Composable
    fun profileContent() {
        val name = User.name(requireContext())
        // A guest, that is a user with no name, gets only the language and notifications buttons;
        // a named user gets log out and delete before those two.
        val account = if (name == null) emptyList() else listOf("logout" to R.string.logout, "delete" to R.string.delete_account)
        Column(Modifier.padding(16.dp)) {
            Text(name ?: stringResource(R.string.guest_line))
            User.email(requireContext())?.let { Text(it) }
            (account + listOf("language" to R.string.language, "settings" to R.string.notifications)).forEach { (screen, label) ->
                TextButton({ BottomSheetCommonFragment.newInstance(screen).show(childFragmentManager, screen) }) { Text(stringResource(label)) }
            }
        }
    }
}
