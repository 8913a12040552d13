/*
 * A TextWatcher that checks an EditText after every edit and reports an error when its text is
 * empty or only whitespace. The message comes from a string resource and is passed with the
 * registry to setValidationError.
 */
package app.extensions

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.annotation.StringRes
import app.ui.widget.ViewTextWatcherRegistry
import app.util.setValidationError

class EditTextValidator(
        private val editText: EditText,
        @StringRes
        private val messageRes: Int,
        private val validator: ViewTextWatcherRegistry
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        // Trimming makes "   " count as empty, so it gets the message; a null editable gives null
        // here and takes the "" branch.
        val input = editable?.trim()
        val errorMessage = if (input?.isEmpty() == true) {
            editText.context.getString(messageRes)
        } else {
            ""
        }
        setValidationError(editText, errorMessage, validator)
    }
}
