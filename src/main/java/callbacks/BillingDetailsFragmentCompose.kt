package callbacks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import app.dejacinth.android.R
import app.dejacinth.android.ui.activities.MainActivity
import com.google.android.material.textfield.TextInputEditText
import config.Checkout

/** The billing details: a field each, the values entered shown below them; next needs the required ones and opens shipping. */
class BillingDetailsFragmentCompose : Fragment() {
    /** The colour of the values shown, packed as Compose's Color. */
    @JvmField
    val textColor = Color(0xFF212121).value.toLong()

    /** The fields by name, and whether each is required. */
    private val fields = listOf("first_name" to true, "last_name" to true, "address_1" to true, "address_2" to false,
        "city" to true, "state" to false, "postcode" to true, "country" to true, "email" to true, "phone" to false)
    private val values = fields.map { mutableStateOf(Checkout.billing[it.first].orEmpty()) }
    private lateinit var inputs: List<InputOwner>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = ScrollView(requireContext()).apply {
        val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        addView(column)
        val labels = resources.getStringArray(R.array.billing_fields)
        inputs = fields.mapIndexed { index, (_, required) ->
            InputOwner(context, labels[index], required).also { input ->
                column.addView(input)
                input.editText.setText(values[index].value)
                input.editText.doAfterTextChanged { values[index].value = it.toString() }
                input.editText.onFocusChangeListener = if (required) InputLayoutFocusListener(input, input.layout, input.editText, ::onFocus)
                else EditTextFocusListener(input, input.editText, ::onFocus)
            }
        }
        val fragment = this@BillingDetailsFragmentCompose
        val shown = listOf<(Composer, Int) -> Any?>(BillingDetailsTextLambda(fragment, values[0]), BillingDetailsTextLambda2(fragment, values[1]),
            BillingDetailsTextLambda3(fragment, values[2]), BillingDetailsTextLambda4(fragment, values[3]),
            BillingDetailsTextLambda5(fragment, values[4]), BillingDetailsTextLambda6(fragment, values[5]),
            BillingDetailsTextLambda7(fragment, values[6]), BillingDetailsTextLambda8(fragment, values[7]),
            BillingTextComposable(fragment, values[8]), ParagraphTextComposable(fragment, values[9]))
        column.addView(ComposeView(context).apply {
            setContent { Column(Modifier.padding(16.dp)) { shown.forEach { it(currentComposer, 0) } } }
        })
        column.addView(Button(context).apply {
            setText(R.string.next)
            setOnClickListener { next() }
        })
    }

    /** A focused field puts its cursor at the end. */
    private fun onFocus(field: TextInputEditText) = field.setSelection(field.length())

    private fun next() {
        val missing = inputs.filter { it.required && it.editText.text.isNullOrBlank() }
        inputs.forEach { it.layout.error = if (it in missing) getString(R.string.required) else null }
        if (missing.isNotEmpty()) return
        fields.forEachIndexed { index, (name) -> Checkout.billing[name] = values[index].value }
        (requireActivity() as MainActivity).open(ShippingMethodFragment())
    }
}
