/*
 * Exposes the FAQ list as LiveData. The string-keyed FAQ snapshot flow is collected on the IO
 * dispatcher. Each emission is mapped to UI rows sorted by position, and then one contact-us row
 * is appended, with its label read from string resources.
 */
package app.settings

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.asLiveData
import app.interactor.ApiClientHolder
import app.realtime.fetch.ContentRemoteSource
import com.pridevex.android.data.model.content.FaqSnapshot
import com.pridevex.android.presentation.me.model.UiContactUs
import com.pridevex.android.presentation.me.model.UiFaq
import com.pridevex.android.presentation.me.model.UiFaqItemView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.Dispatchers
import com.pridevex.android.R

class FaqListViewModel(
    private val app: Application
) : AndroidViewModel(app) {

    private val repositoryLazy = lazy {
        ApiClientHolder(ContentRemoteSource())
    }

    private val faqSnapshots: Flow<Map<String, FaqSnapshot>> = repositoryLazy.value.api.getFaqs()

    // FAQ entries sorted by position, followed by the contact-us entry
    val faqItems: LiveData<List<UiFaqItemView>> = faqSnapshots.asLiveData(Dispatchers.IO).map {
        val items = mutableListOf<UiFaqItemView>()
        // Map keys are dropped and only the values become rows, so an empty map still yields a
        // list holding just the contact-us entry.
        val newItems = it.values.map { faq -> UiFaq(faq) }
        items += newItems.sortedWith(FaqPositionComparator<UiFaq>())
        items += UiContactUs(app.getString(R.string.contact_us))
        items
    }
}
