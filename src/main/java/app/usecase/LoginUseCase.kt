/*
 * Provides a flow that tells whether a user's subscription is still active, plus login and
 * onboarding helpers for accounts. loadData reads subscription snapshots from the user repository
 * and turns each one into a Boolean, which is true when the parsed expiry lies after this moment
 * one day ago. tiktokLogin exchanges an auth code for a custom token through the API of a lazily
 * built receipt verifier. The onboarding method writes the display name first and then, if answers
 * were given, writes them as a map through the same repository.
 */
package app.usecase

import app.interactor.ReceiptVerifier
import app.logging.CrashlyticsLogger
import app.logging.LoggerProvider
import app.premium.AppContextHolder
import app.realtime.fetch.BackendApiRepositoryImpl
import app.repository.ContentRepository
import app.repository.UserRepository
import app.util.AppUtils
import com.pridevex.android.R
import com.pridevex.android.data.model.api.TiktokLoginRequest
import com.pridevex.android.presentation.onboarding.model.OnboardingInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transform
import java.util.Calendar

class LoginUseCase(
    val authRepository: ContentRepository,
    private val subscriptionRepository: UserRepository
) : AbstractUseCase<Boolean?>() {

    /**
     * Built on first use, so constructing the use case creates no backend client until tiktokLogin
     * runs.
     */
    private val apiService: ReceiptVerifier by lazy {
        return@lazy ReceiptVerifier(BackendApiRepositoryImpl())
    }

    override fun loadData(userId: String, args: Array<out String?>): Flow<Boolean?> {
        return subscriptionRepository.getSubscriptions(userId)
            .transform { subscription ->
                // A missing snapshot is reported as null before the inactive state.
                if (subscription == null) {
                    emit(null)
                }
                var isActive = false
                val strDate = subscription?.expiryDate
                if (strDate != null) {
                    try {
                        val currentDate = AppUtils.parseUtcDate(strDate)
                        val yesterdayDate = Calendar.getInstance()
                        // The cutoff is the current time minus one day, so an expiry up to a day
                        // in the past still counts as active; for example, an expiry 20 hours ago
                        // lies after the cutoff.
                        yesterdayDate.add(Calendar.DATE, -1)
                        if (currentDate != null) {
                            isActive = currentDate.after(yesterdayDate)
                        }
                    } catch (e: Exception) {
                        // A parse failure is logged and leaves isActive false, so the flow still
                        // emits and keeps running.
                        val error = e
                        (LoggerProvider.logger as CrashlyticsLogger).logError(error)
                    }
                }
                emit(isActive)
            }
    }

    suspend fun tiktokLogin(authCode: String, openId: String?): String? {
        // Returns null when the response carries no data; a null open id is passed on as it is.
        return apiService.api.tiktokLogin(TiktokLoginRequest(authCode, openId)).data?.customToken
    }

    /** Names a new account and stores the answers given during onboarding, if any. */
    fun applyOnboardingToAccountIfExsists(userId: String, displayName: String?, info: OnboardingInfo?) {
        subscriptionRepository.updateUserName(userId, displayName)
        // Without onboarding info only the name is written.
        info ?: return
        // Times become zero-padded hour:minute strings, so (7, 5) gives 07:05; an unset answer
        // stays in the map with a null value.
        subscriptionRepository.updateUser(userId, mapOf(
            "breathReason" to info.getHowHelpSelectedList(),
            "gender" to info.getSelectedGender(),
            "age" to info.birthday?.let { ageRange(it) },
            "sleepTime" to info.goToBedTime?.let { "%02d:%02d".format(it.first, it.second) },
            "wakeUpTime" to info.getUpTime?.let { "%02d:%02d".format(it.first, it.second) }
        ))
    }

    /** About me's age ranges: the first below 25, then one a decade, the last from 65. */
    private val ageRanges = listOf(R.string.about_me_age_18_24, R.string.about_me_age_25_34, R.string.about_me_age_35_44,
        R.string.about_me_age_45_54, R.string.about_me_age_55_64, R.string.about_me_age_65_plus)

    /** The birthday (month 0-based) as the age range About me reads and writes. */
    private fun ageRange(birthday: Triple<Int, Int, Int>): String? {
        val (year, month, day) = birthday
        val now = Calendar.getInstance()
        // Subtracts one when today's month*100+day falls before the birthday's; for example, a
        // birthday of 1990 month 4 day 20 checked on 2024 month 2 day 10 gives 210 < 420, so the
        // age is 2024-1990-1 = 33.
        val age = now[Calendar.YEAR] - year - if (now[Calendar.MONTH] * 100 + now[Calendar.DAY_OF_MONTH] < month * 100 + day) 1 else 0
        // The index is (age - 15) / 10 clamped to 0..5: age 33 gives 1 (25-34), age 24 gives 0,
        // and age 70 gives 5. Returns null when no context is held.
        return AppContextHolder.context?.getString(ageRanges[((age - 15) / 10).coerceIn(0, ageRanges.lastIndex)])
    }
}
