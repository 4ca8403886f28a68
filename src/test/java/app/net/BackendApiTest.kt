package app.net

import com.melvenix.camera.AppTestSupport
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's Retrofit interface, converter and headers against the backend replacement (issues 7, 8). */
@RunWith(RobolectricTestRunner::class)
class BackendApiTest {
    @Before
    fun backend() {
        AppTestSupport.backend()
    }

    @Test
    fun converterReadsSuccessAndRefusal() = runBlocking {
        val config = AppServices.hcnApi.fetchConfig()
        assertTrue(config.isSuccess)
        assertTrue("online config carries the map key", config.data!!.containsKey("amap_key"))

        // the activation code stands for a licence server: always refused, with the server's message
        val refused = AppServices.hcnApi.activateCode("ANY-CODE-123")
        assertFalse(refused.isSuccess)
        assertTrue(refused.errorMsg.isNotEmpty())
        assertTrue(AppTestSupport.backend().store().activationAttempts().contains("ANY-CODE-123"))
    }
}
