/*
 * Maps the shortcuts data onto what the panel shows: combine re-runs the mapping each time the use
 * case emits non-null data or tabState changes, and asLiveData runs it on the IO dispatcher. Each
 * emission pairs the practice items with the extra tiles, and each item is tagged with the list it
 * came from.
 */
package app.main

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.realtime.fetch.ContentRemoteSource
import app.realtime.fetch.UserStore
import app.usecase.ShortcutsUseCase
import com.pridevex.android.domain.model.ScheduledItemData
import com.pridevex.android.presentation.common.model.PracticeItem
import com.pridevex.android.presentation.common.model.getCategoryDefs
import com.pridevex.android.presentation.main.model.ExtraItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import practice.PracticeItemFactory

/**
 * The shortcuts panel: tab 0 lists the favourites, tab 1 the recent practices. Free users get a
 * locked tile after their favourites, premium users an add-more tile.
 */
class TabViewModel(private val app: Application) : AndroidViewModel(app) {

    /**
     * Any value other than 0 selects the recent branch, not only 1.
     */
    val tabState = MutableStateFlow(0)

    private val mapper by lazy { PracticeItemFactory() }

    /**
     * Created when tabLiveData is initialised, because that initializer calls useCase.get() during
     * construction.
     */
    private val useCase by lazy { ShortcutsUseCase(UserStore(), ContentRemoteSource()) }

    val tabLiveData: LiveData<Pair<List<PracticeItem>, List<ExtraItem>>> =
        combine(useCase.get().filterNotNull(), tabState) { data, tab ->
            if (tab == 0) {
                val items: List<PracticeItem> =
                    data.favoriteExercises.map { mapper.createExerciseItem(it, app, "From Favorites", emptySet(), false) } +
                        data.favoriteClasses.map { mapper.createClassItem(it, app, "From Favorites") }
                // The tile is told whether the favourites are empty, so a premium user with no
                // favourites gets AddMore(true, "addMore").
                val extra = if (data.isPremiumUser) ExtraItem.AddMore(items.isEmpty(), "addMore")
                else ExtraItem.Locked(items.isEmpty(), "locked")
                items to listOf<ExtraItem>(extra)
            } else {
                // Recent items keep the order of recentList and never get an extra tile.
                data.recentList.map {
                    // Challenges take the first entry of getCategoryDefs(), which throws if that
                    // map is empty.
                    when (it) {
                        is ScheduledItemData.Exercise -> mapper.createExerciseItem(it.exercise, app, "From Recent", emptySet(), false)
                        is ScheduledItemData.Clazz -> mapper.createClassItem(it.clazz, app, "From Recent")
                        is ScheduledItemData.Challenge -> mapper.createChallengeItem(
                            it, getCategoryDefs().values.first(), false, emptySet(), app, "From Recent"
                        )
                    }
                } to emptyList()
            }
        }.asLiveData(Dispatchers.IO)
}
