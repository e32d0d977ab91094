/*
 * Shows orders in a compose view built in onCreateView. orders is Compose state that stays null
 * until the store call returns. The content shows the progress content while orders is null and
 * one line per order after that. The load is launched inside onCreateView, so each new view asks
 * the server again.
 */
package callbacks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import app.dejacinth.android.R
import config.User
import factory.launchStoreCall
import factory.storeApi
import factory.viewModelOf
import repository.MyOrdersRepository
import viewmodel.MyOrdersViewModel

/** The user's orders on the store server, with a progress bar while they load. */
class MyOrdersFragment : Fragment() {
    /**
     * Null means not loaded yet. An empty list means loaded with no orders, which shows only the
     * title, because the elvis branch is not taken.
     */
    private var orders by mutableStateOf<List<Map<String, Any>>?>(null)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ComposeView(requireContext()).apply {
            setContent {
                Column(Modifier.padding(16.dp)) {
                    Text(stringResource(R.string.my_orders))
                    orders?.forEach {
                        // Each order map must hold a numeric "id" and a String "status"; a missing
                        // key or another type throws during composition. An id parsed as 12.0
                        // shows as 12 through toInt.
                        Text(stringResource(R.string.order_line, (it["id"] as Number).toInt(), it["status"] as String))
                    } ?: ComposeContentLambda(this@MyOrdersFragment, 3).invoke(currentComposer, 0)
                }
            }
            launchStoreCall {
                orders = viewModelOf(MyOrdersViewModel::class.java, MyOrdersRepository(storeApi())).orders(User.token(requireContext()))
            }
        }

    @Composable
    fun progressBarContent() = CircularProgressIndicator()
}
