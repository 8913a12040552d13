package localserver

import app.realtime.fetch.BackendApiRepositoryImpl
import app.realtime.fetch.CloudFunctionsRepositoryImpl
import app.realtime.fetch.UserStore
import com.pridevex.android.data.model.api.ContactUsRequest
import com.pridevex.android.data.model.api.PostPracticeRequest
import com.pridevex.android.data.model.api.PostPracticeRequestItem
import com.pridevex.android.data.model.api.UserTokenRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.await
import testing.awaitFirst

/** The app's repositories against the loopback server, ending with the database as the app then reads it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BackendServerTest {
    private val api = BackendApiRepositoryImpl()
    private val users = UserStore()

    @Before
    fun start() {
        LocalServer.start()
    }

    @Test
    fun userTokenIsWrittenWhereTheSessionWaitsForIt() {
        assertTrue(await { api.requestTokenDropInFirebase(UserTokenRequest("u1", false)) })
        val token = users.observeToken("u1").awaitFirst { it != null }
        assertTrue(token!!.isNotBlank())
    }

    @Test
    fun practiceUploadAndContactUsReachTheServer() {
        val item = PostPracticeRequestItem("ex1", 60L, intervalXp = 10, intervalTimeInSec = 60L, categoryId = "c1", userId = "u3")
        assertFalse(await { api.postPracticeRequest(PostPracticeRequest(listOf(item))) }.isError)
        assertEquals("ex1", LocalServer.practices.last().get("exerciseId").asString)
        assertFalse(await { api.contactUs(ContactUsRequest("a@b.example", "help", "phone", "15", "9.0")) }.isError)
        assertEquals("help", LocalServer.messages.last().get("description").asString)
    }

    @Test
    fun dailyRefreshWritesTodaysItems() {
        await { CloudFunctionsRepositoryImpl().updateTodayItems("u4", "2026-12-17T08:00:00.000Z") }
        val today = users.getRecommendationSnapshot("u4").awaitFirst { it != null }!!
        assertEquals("2026-12-17T08:00:00.000Z", today.date)
        assertTrue(today.items!!.isNotEmpty())
    }
}
