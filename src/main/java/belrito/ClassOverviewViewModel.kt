/*
 * Turns a class id into the separate LiveData streams a class overview screen binds to. Writing an
 * id to classIdState makes classOverview call classRepository.get for it, and each derived flow
 * (media, title, description, duration, narrator, favorite, share text) collects classOverview on
 * its own. Because these are cold flows, each observed LiveData runs its own classRepository.get
 * call. titleState also fills trackingState as a side effect, so trackingState stays null until
 * the title is observed.
 */
package belrito

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.asLiveData
import app.realtime.fetch.ContentRemoteSource
import app.realtime.fetch.UserStore
import app.usecase.ClassOverviewUseCase
import app.usecase.FavoriteClassUseCase
import com.pridevex.android.R
import com.pridevex.android.presentation.common.model.DisposableValue
import com.pridevex.android.presentation.common.model.UiFavoriteData
import com.pridevex.android.presentation.common.model.CategoryDefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import reminder.util.formatMinutes
import androidx.lifecycle.LiveData
import java.util.Locale

class ClassOverviewViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * Delegated lazy: the use case is built on first access to classRepository.
     */
    val classRepository by lazy { ClassOverviewUseCase(ContentRemoteSource(), UserStore()) }
    /**
     * Not a delegate, so this holds the Lazy wrapper itself and callers must read .value.
     */
    val favoritesRepository = lazy { FavoriteClassUseCase(UserStore()) }

    /**
     * Null means no class is selected, and classOverview emits nothing until an id is set.
     */
    val classIdState = MutableStateFlow<String?>(null)
    val classOverview = flow {
        classIdState.collect { classId ->
            classId?.let { id ->
                classRepository.get(arrayOf(id)).collect { data ->
                    emit(data)
                }
            }
        }
    }
    val loadingState = MutableStateFlow<DisposableValue<Boolean>?>(null)
    /**
     * asLiveData collects the flow on Dispatchers.IO only while the LiveData has active observers.
     */
    val loadingLive = loadingState.asLiveData(Dispatchers.IO)
    val trackingState = MutableStateFlow<Map<String, Any>?>(null)
    val mediaList = flow {
        classOverview.collect { data ->
            emit(listOf(data?.audio, data?.video))
        }
    }
    val mediaListLive = mediaList.asLiveData(Dispatchers.IO)
    val titleState = flow {
        classOverview.collect { data ->
            data?.let {
                // trackingState is updated only for data with a non-null title, right before that
                // title is emitted.
                it.title?.let { title ->
                    trackingState.update { _ ->
                        mapOf(
                                "content id" to it.identifier,
                                "content name" to title,
                                "total duration" to it.totalTime,
                                "context" to "Class Landing",
                                "total breaths" to it.totalBreaths
                        )
                    }
                    emit(title)
                }
            }
        }
    }
    val titleLive = titleState.asLiveData(Dispatchers.IO)
    val descriptionState = flow {
        classOverview.collect { data ->
            data?.let {
                it.description?.let { description ->
                    emit(description)
                }
            }
        }
    }
    val descriptionLive = descriptionState.asLiveData(Dispatchers.IO)
    val durationState = flow {
        classOverview.collect { data ->
            data?.let {
                val totalTime = data.totalTime
                var totalTimeText = app.getString(R.string.clazz)
                if (totalTimeText.isNotEmpty()) {
                    // Upper-cases only the first character with Locale.ROOT, e.g. "abc" becomes
                    // "Abc". An empty string is left as is.
                    totalTimeText = totalTimeText[0].toString().uppercase(Locale.ROOT) + totalTimeText.substring(1)
                }
                emit(formatMinutes(totalTime) + " " + totalTimeText)
            }
        }
    }
    val durationLive = durationState.asLiveData(Dispatchers.IO)
    val narratorState = flow {
        classOverview.collect { data ->
            data?.let {
                it.narrator?.let { narrator ->
                    emit(Triple(narrator.name, narrator.description, narrator.imageUrl))
                }
            }
        }
    }
    val narratorLive = narratorState.asLiveData(Dispatchers.IO)
    val favoriteState = flow {
        classOverview.collect { data ->
            // Only emit when the shown favorite state differs from the loaded one
            if (favoriteLive.value == null || data?.isFavorite != favoriteLive.value?.isSelected) {
                data?.let {
                    it.categoryId?.let { category ->
                        val categoryDef = CategoryDefs[category]
                        // A category with no entry in CategoryDefs gives resource 0. Data with a
                        // null categoryId emits nothing.
                        emit(UiFavoriteData(it.isFavorite, categoryDef?.favoriteRes ?: 0))
                    }
                }
            }
        }
    }
    val favoriteLive: LiveData<UiFavoriteData> = favoriteState.asLiveData(Dispatchers.IO)
    val shareTextState = flow {
        classOverview.collect { data ->
            val shareText = data?.shareText.takeUnless { it.isNullOrEmpty() }
                    ?: app.getString(R.string.share_default_text)
            emit(shareText)
        }
    }
    val shareTextLive = shareTextState.asLiveData(Dispatchers.IO)
}
