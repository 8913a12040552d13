/*
 * Turns each HomeData emission into the titled sections the home screen shows, paired with a flag,
 * and forwards the pair to the downstream collector. HomeContentFlow creates one collector per
 * collection. Sections are mapped in order, each HomeItem subtype to a HomeContent variant.
 * Category colours come from getCategoryDefs, and practice items are built through the view
 * model's mapper and buildToday. A Welcome entry is then put first. The flag is true only when the
 * new section classes line up with viewModel.lastSections, which this class reads but never sets.
 */
package app.home

import android.net.Uri
import com.pridevex.android.R
import com.pridevex.android.domain.model.home.HomeData
import com.pridevex.android.domain.model.home.HomeItem
import com.pridevex.android.presentation.common.model.HabitRow
import com.pridevex.android.presentation.common.model.HabitRowItem
import com.pridevex.android.presentation.common.model.PracticeItemContent
import com.pridevex.android.presentation.common.model.getCategoryDefs
import com.pridevex.android.presentation.home.model.HomeCategoryRow
import com.pridevex.android.presentation.home.model.HomeCategoryRowItem
import com.pridevex.android.presentation.home.model.HomeContent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Holds no state of its own; everything shared lives on the view model. The buildToday and mapper
 * calls therefore run in whatever context the upstream is collected in, which is Dispatchers.IO
 * when reached through HomeViewModel.homeContent.
 */
internal class HomeContentCollector(
    private val downstream: FlowCollector<Pair<Boolean, List<Pair<HomeContent.Title, HomeContent>>>>,
    private val viewModel: HomeViewModel,
) : FlowCollector<HomeData?> {
    override suspend fun emit(value: HomeData?) {
        val home = value
        val pair: Pair<Boolean, List<Pair<HomeContent.Title, HomeContent>>>
        // A null value still produces one downstream emission: false with an empty list, so no
        // sections and no Welcome entry.
        if (home == null) {
            pair = false to emptyList<Pair<HomeContent.Title, HomeContent>>()
            downstream.emit(pair)
            return
        }
        // True when the section count equals lastSections and every previous section has the
        // same class at the same index in the new data.
        val sectionsMatch = viewModel.lastSections.size == home.sections.size &&
                viewModel.lastSections.filterIndexed { index, item ->
                    home.sections[index]::class != item::class
                }.isEmpty()
        val result = ArrayList<Pair<HomeContent.Title, HomeContent>>()
        for (i in home.sections) {
            // The when is used as a value with no else branch, so each HomeItem subtype needs its
            // own branch. The order of result follows home.sections exactly.
            val content: Pair<HomeContent.Title, HomeContent> = when (i) {
                is HomeItem.Today -> viewModel.buildToday(i)
                is HomeItem.Categories -> {
                    val items = ArrayList<HomeCategoryRowItem>()
                    for (it in i.items) {
                        // Category items whose identifier has no definition are dropped rather
                        // than shown with a default colour.
                        val def = getCategoryDefs()[it.identifier]
                        if (def != null) {
                            items.add(
                                HomeCategoryRowItem.Real(
                                    it.identifier,
                                    it.name,
                                    def.position,
                                    def.w500ColorRes
                                )
                            )
                        }
                    }
                    val all = ArrayList<HomeCategoryRowItem>()
                    // The All tile is added only when the definitions contain the key "all". It
                    // goes in first, then takes part in the sort like the real tiles.
                    val allDef = getCategoryDefs()["all"]
                    if (allDef != null) {
                        all.add(
                            HomeCategoryRowItem.All(
                                "all",
                                R.string.all,
                                allDef.position,
                                allDef.w500ColorRes
                            )
                        )
                    }
                    all.addAll(items)
                    // The sort is skipped for zero or one tile, since there is nothing to order.
                    if (all.size > 1) {
                        all.sortWith(CategoryPositionComparator())
                    }
                    // Tiles are packed two per row, and an odd count leaves the last row with a
                    // null second slot. For example, All plus four categories gives five tiles and
                    // three rows, the third holding one tile.
                    val chunked = all.chunked(2)
                    val rows = ArrayList<HomeCategoryRow>(chunked.size)
                    for (chunk in chunked) {
                        rows.add(
                            HomeCategoryRow(
                                chunk[0],
                                chunk.getOrNull(1)
                            )
                        )
                    }
                    HomeContent.Title(i.title, "") to HomeContent.Categories(
                        rows,
                        i.identifier
                    )
                }

                is HomeItem.Habits -> {
                    val items = ArrayList<HabitRowItem>()
                    for (it in i.items) {
                        // An empty preview URL falls back to the full image URL.
                        val imageUrl = it.previewImageUrl.ifEmpty { it.imageUrl }
                        val colors = ArrayList<Int>()
                        // Colours follow the order of the habit's categoryList. Unknown categories
                        // are skipped, so the list can be shorter than categoryList or empty.
                        for (catId in it.categoryList) {
                            val def = getCategoryDefs()[catId]
                            val w500 = def?.w500ColorRes
                            if (w500 != null) colors.add(w500)
                        }
                        items.add(
                            HabitRowItem(
                                it.identifier,
                                it.name,
                                it.imageDescription,
                                Uri.parse(imageUrl),
                                colors,
                                it.isBlocked
                            )
                        )
                    }
                    // Uses the same pairing as categories: three habits give two rows, the second
                    // with a null partner.
                    val rows = items.chunked(2).map {
                        HabitRow(
                            it[0],
                            it.getOrNull(1)
                        )
                    }
                    HomeContent.Title(i.title, "") to HomeContent.Habits(rows, i.identifier)
                }

                is HomeItem.Community -> {
                    HomeContent.Title(i.title, "") to HomeContent.Community(
                        i.breathersCount,
                        i.breathsCount,
                        i.identifier
                    )
                }

                is HomeItem.Exercises -> {
                    // The label depends only on isPopular. Every exercise in the section gets it,
                    // along with an empty set and false.
                    val label = if (i.isPopular) "Popular Exercises" else "Home Screen"
                    val items = ArrayList<PracticeItemContent>()
                    for (it in i.items) {
                        items.add(
                            viewModel.mapper.createExerciseItem(
                                it,
                                viewModel.app,
                                label,
                                emptySet(),
                                false
                            )
                        )
                    }
                    HomeContent.Title(i.title, "") to HomeContent.Practices(
                        items,
                        i.identifier
                    )
                }

                is HomeItem.Classes -> {
                    // Classes always get the label "Home Screen", whatever the section.
                    val items = ArrayList<PracticeItemContent>()
                    for (it in i.items) {
                        items.add(
                            viewModel.mapper.createClassItem(
                                it,
                                viewModel.app,
                                "Home Screen"
                            )
                        )
                    }
                    HomeContent.Title(i.title, "") to HomeContent.Practices(
                        items,
                        i.identifier
                    )
                }

            }
            result.add(content)
        }
        // The result is copied to a mutable list so the Welcome entry can be inserted at index 0,
        // ahead of every mapped section.
        val contents = result.toMutableList()
        // An empty user name is replaced by the localized R.string.breather text, read through the
        // application context.
        val userName = home.user.name.ifEmpty {
            viewModel.app.getString(R.string.breather)
        }
        contents.add(
            0, HomeContent.Title("", "") to HomeContent.Welcome(
                userName,
                home.user.currentStreak,
                home.user.totalBreaths,
                ""
            )
        )
        // The flag reflects only the mapped sections; the prepended Welcome entry plays no part in
        // the comparison.
        pair = sectionsMatch to contents

        downstream.emit(pair)
    }
}
