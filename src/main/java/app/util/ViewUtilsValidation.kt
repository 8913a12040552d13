@file:JvmName("ViewUtils")
@file:JvmMultifileClass

package app.util

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import app.extensions.isValidEmail
import app.ui.widget.ViewTextWatcherRegistry
import com.pridevex.android.R
import com.google.android.material.textfield.TextInputLayout

fun EditText.addEmailValidation(visibilityRegistry: ViewTextWatcherRegistry) {
    visibilityRegistry.markHidden(id)
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) = Unit

        override fun afterTextChanged(s: Editable?) {
            val error = when {
                // Empty and malformed input get different messages. Valid input clears the error
                // with an empty string.
                s.isNullOrEmpty() -> context.getString(R.string.email_invalid)
                !s.isValidEmail() -> context.getString(R.string.email_not_formatted)
                else -> ""
            }
            setValidationError(this@addEmailValidation, error, visibilityRegistry)
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    }
    visibilityRegistry.textWatchers.add(watcher)
    addTextChangedListener(watcher)
}

fun EditText.addMinLengthValidation(
    minLength: Int,
    errorMessage: Int,
    visibilityRegistry: ViewTextWatcherRegistry
) {
    visibilityRegistry.markHidden(id)
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) = Unit

        override fun afterTextChanged(s: Editable?) {
            // Null text counts as length 0, so it fails any positive minLength.
            val text = if ((s?.length ?: 0) < minLength) {
                // errorMessage is a string resource id.
                context.getString(errorMessage)
            } else {
                ""
            }
            setValidationError(this@addMinLengthValidation, text, visibilityRegistry)
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    }
    visibilityRegistry.textWatchers.add(watcher)
    addTextChangedListener(watcher)
}

fun EditText.clearValidation(visibilityRegistry: ViewTextWatcherRegistry) {
    visibilityRegistry.visibilityMap.clear()
    // Each registered watcher is removed from this field only. The list is emptied afterwards, so
    // the loop still sees every watcher.
    visibilityRegistry.textWatchers.forEach {
        this@clearValidation.removeTextChangedListener(it)
    }
    visibilityRegistry.textWatchers.clear()
}

/**
 * @param editText The EditText that needs validation
 * @param errorMessage Error message to be shown, empty when the input is valid
 * @param watcherRegistry Registry whose view is enabled only while no registered field has an error
 * Sets the error on the editText or on its TextInputLayout
 */
fun setValidationError(
    editText: EditText, errorMessage: String,
    watcherRegistry: ViewTextWatcherRegistry?
) {
    // TextInputLayout wraps its EditText in an inner frame, so the layout is the grandparent, not
    // the parent.
    if (editText.parent.parent is TextInputLayout) {
        (editText.parent.parent as TextInputLayout).error = errorMessage
    } else {
        // A plain field shows its error mark for any non-null text, so an empty message clears it
        editText.error = errorMessage.ifEmpty { null }
    }
    watcherRegistry?.apply {
        // An empty message means the input is valid.
        val hidden = errorMessage.isEmpty()
        // An id missing from the map reads as null, so a field's first report is always stored.
        // Repeating the same state skips the recount.
        if(visibilityMap[editText.id] != hidden) {
            visibilityMap[editText.id] = hidden
            // The view is enabled only while no recorded field holds an error. An empty map leaves
            // it enabled.
            view.isEnabled = visibilityMap.filterValues { !it }.isEmpty()
        }
    }
}
