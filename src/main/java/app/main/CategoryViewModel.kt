/*
 * Holds one-shot navigation events as state flows exposed as LiveData. Setting a category emits
 * the category id together with the discover destination id, so observers can switch to that
 * screen and apply the category.
 */
package app.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.pridevex.android.R
import com.pridevex.android.presentation.common.model.DisposableValue
import com.pridevex.android.presentation.common.model.disposable
import kotlinx.coroutines.flow.MutableStateFlow

class CategoryViewModel : ViewModel() {
    /**
     * Each state starts as null, so observers receive no event until a value is set.
     */
    private val _categoryState = MutableStateFlow<DisposableValue<String>?>(null)
    val categoryLiveData = _categoryState.asLiveData()

    private val _discoverFragmentState = MutableStateFlow<DisposableValue<Int>?>(null)
    val discoverFragmentLiveData = _discoverFragmentState.asLiveData()

    private val _discoverTabState = MutableStateFlow<DisposableValue<Int>?>(null)
    val discoverTabLiveData = _discoverTabState.asLiveData()

    fun setCategory(categoryId: String) {
        _categoryState.value = categoryId.disposable()
        _discoverFragmentState.value = R.id.DiscoverFragment.disposable()
    }
}
