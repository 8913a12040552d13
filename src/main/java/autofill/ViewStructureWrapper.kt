/*
 * Wraps ViewStructure calls from API 26 onward, one per @DoNotInline method, for filling in a
 * structure's id, size and virtual children.
 */
package autofill

import android.os.Build
import android.view.ViewStructure
import androidx.annotation.DoNotInline
import androidx.annotation.RequiresApi

internal object ViewStructureWrapper {
    @RequiresApi(Build.VERSION_CODES.O)
    @DoNotInline
    fun setId(viewStructure: ViewStructure, id: Int, packageName: String?, typeName: String?, entryName: String?) {
        viewStructure.setId(id, packageName, typeName, entryName)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    @DoNotInline
    fun newChild(viewStructure: ViewStructure, childNumber: Int): ViewStructure? {
        return viewStructure.newChild(childNumber)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    @DoNotInline
    fun setDimens(viewStructure: ViewStructure, left: Int, top: Int, scrollX: Int, scrollY: Int, width: Int, height: Int) {
        viewStructure.setDimens(left, top, scrollX, scrollY, width, height)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    @DoNotInline
    fun addChildCount(viewStructure: ViewStructure, num: Int): Int {
        // Returns the index of the first added child. With 2 children, adding 3 returns 2, and
        // newChild then fills indexes 2 to 4.
        return viewStructure.addChildCount(num)
    }
}
