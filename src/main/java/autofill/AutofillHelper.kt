/*
 * Forwards single API 26 calls on ViewStructure and AutofillValue, each in its own @DoNotInline
 * method so the newer API use stays out of the caller's body. Callers fill a structure's hints,
 * type and virtual id, and read an incoming value after checking its kind.
 */
package autofill

import android.os.Build
import android.view.ViewStructure
import android.view.autofill.AutofillId
import android.view.autofill.AutofillValue
import androidx.annotation.DoNotInline
import androidx.annotation.RequiresApi

/**
 * Functions that expose framework-level Autofill APIs.
 */
@RequiresApi(Build.VERSION_CODES.O)
internal object AutofillHelper {
    @DoNotInline
    fun setAutofillHints(structure: ViewStructure, autofillHints: Array<out String?>) {
        structure.setAutofillHints(autofillHints)
    }

    @DoNotInline
    fun setAutofillType(structure: ViewStructure, autofillType: Int) {
        structure.setAutofillType(autofillType)
    }

    @DoNotInline
    fun setAutofillId(structure: ViewStructure, parent: AutofillId, id: Int) {
        // Gives the structure a virtual id made from the parent view's AutofillId plus the int
        // child id.
        structure.setAutofillId(parent, id)
    }

    @DoNotInline
    fun getAutofillId(structure: ViewStructure): AutofillId? {
        return structure.autofillId
    }

    @DoNotInline
    fun isText(value: AutofillValue): Boolean {
        return value.isText
    }

    @DoNotInline
    fun getTextValue(value: AutofillValue): CharSequence {
        // Check isText first, because the platform throws IllegalStateException for a non-text
        // value.
        return value.textValue
    }

    @DoNotInline
    fun isDate(value: AutofillValue): Boolean {
        return value.isDate
    }

    @DoNotInline
    fun isList(value: AutofillValue): Boolean {
        return value.isList
    }

    @DoNotInline
    fun isToggle(value: AutofillValue): Boolean {
        return value.isToggle
    }
}
