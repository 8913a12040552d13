/*
 * Nine getters return maps keyed by content id, while getLevels returns a list and getOther a
 * single nullable snapshot, so a lookup of levels by id has to be built by the caller.
 */
package app.repository

import com.pridevex.android.data.model.content.AvatarsListSnapshot
import com.pridevex.android.data.model.content.ClassSnapshot
import com.pridevex.android.data.model.content.EditorialSnapshot
import com.pridevex.android.data.model.content.ExerciseCategorySnapshot
import com.pridevex.android.data.model.content.ExerciseSnapshot
import com.pridevex.android.data.model.content.FaqSnapshot
import com.pridevex.android.data.model.content.HabitSnapshot
import com.pridevex.android.data.model.content.HomeScreenListSnapshot
import com.pridevex.android.data.model.content.LevelSnapshot
import com.pridevex.android.data.model.content.OtherSnapshot
import com.pridevex.android.data.model.content.PaywallSnapshot
import kotlinx.coroutines.flow.Flow

/**
 * The shared content under the Content node, as live flows keyed by content id.
 */
interface ContentRepository {
    fun getExerciseCategories(): Flow<Map<String, ExerciseCategorySnapshot>>
    /**
     * PracticeCompletionUseCase.buildStats sorts these by xpTotal itself and treats a null xpTotal
     * as 0.
     */
    fun getLevels(): Flow<List<LevelSnapshot>>
    fun getAvatarsLists(): Flow<Map<String, AvatarsListSnapshot>>
    /**
     * PracticeCompletionUseCase takes maps of this shape to pick recommendations and to find an
     * exercise's category.
     */
    fun getExercises(): Flow<Map<String, ExerciseSnapshot>>
    fun getFaqs(): Flow<Map<String, FaqSnapshot>>
    /**
     * Collectors must handle a null value.
     */
    fun getOther(): Flow<OtherSnapshot?>
    fun getHabitLists(): Flow<Map<String, HabitSnapshot>>
    fun getPaywalls(): Flow<Map<String, PaywallSnapshot>>
    fun getEditorials(): Flow<Map<String, EditorialSnapshot>>
    fun getHomeScreenLists(): Flow<Map<String, HomeScreenListSnapshot>>
    fun getClasses(): Flow<Map<String, ClassSnapshot>>
}
