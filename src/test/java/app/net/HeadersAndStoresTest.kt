/*
 * Checks the app's shared HTTP client and its Room stores against the backend replacement, which
 * is started before each test. sentHeaders copies AppServices.hcnClient with one extra network
 * interceptor that records the request headers, then makes one blocking call and returns them. The
 * header test compares a plain request with one that carries the --APP-IGNORE query mark.
 * mainFirst runs a suspend read on the main dispatcher and pumps the main looper until the read
 * gives a value; the repository test uses it to read the first emission of each flow after
 * writing.
 */
package app.net

import app.headers.ExtraHeaders
import com.melvenix.camera.watermark.WaterMarkManager
import com.melvenix.camera.AppTestSupport
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The header interceptor of the app's API client, and a round trip through each Room repository (issue 7). */
@RunWith(RobolectricTestRunner::class)
class HeadersAndStoresTest {
    @Before
    fun backend() {
        AppTestSupport.backend()
    }

    /**
     * execute() runs the interceptor chain on the calling thread, so sent is set by the time it
     * returns; only the headers matter, so the response is closed at once.
     */
    private fun sentHeaders(url: String): okhttp3.Headers {
        var sent: okhttp3.Headers? = null
        // added after the app's own network interceptor, so it sees the request as the app sends it
        val client = AppServices.hcnClient.newBuilder().addNetworkInterceptor { chain ->
            sent = chain.request().headers
            chain.proceed(chain.request())
        }.build()
        client.newCall(Request.Builder().url(url).build()).execute().close()
        return sent!!
    }

    @Test
    fun interceptorAddsHeadersUnlessTheRequestIsMarkedIgnore() {
        // The token is set before the call so that the app's interceptor reads it.
        ExtraHeaders.get().token = "tok-1"
        val base = AppServices.baseUrl
        val headers = sentHeaders("$base/ip")
        assertEquals("tok-1", headers["token"])
        assertEquals("android", headers["os"])
        assertTrue(headers.names().containsAll(listOf("uid", "equipmentCode", "channelName", "ip")))

        // Same endpoint, but the query mark asks the interceptor to leave the request as it is.
        val ignored = sentHeaders("$base/ip?--APP-IGNORE=1")
        assertNull(ignored["token"])
        assertNull(ignored["os"])
    }

    /**
     * null stands for no result yet, so the block must give a non-null value.
     */
    private fun <T> mainFirst(block: suspend () -> T): T {
        var result: T? = null
        // The coroutine runs only while runFor idles the main looper, which the next line does for
        // up to 5 s.
        GlobalScope.launch(Dispatchers.Main) { result = block() }
        AppTestSupport.runFor(5000) { result != null }
        return result!!
    }

    @Test
    fun repositoriesRoundTrip() = runBlocking {
        // addresses: the history keeps 20 entries, dropping the oldest; a liked address is found again
        val addresses = AppServices.markStore
        for (i in 1..21) addresses.addHistory("地址$i", 30.0, 120.0)
        assertTrue(addresses.addLike("公司", 30.0, 120.0))
        assertTrue(addresses.hasAddress("公司"))
        val history = mainFirst { addresses.getHistory().first() }
        assertEquals(20, history.size)
        assertFalse(history.any { it.data == "地址1" })

        // brand images
        val brands = AppServices.markDao
        brands.addImage("/files/brand/a.png")
        val images = mainFirst { brands.getImages().first() }
        assertTrue(images.any { it.image == "/files/brand/a.png" })
        brands.removeImage(images.first { it.image == "/files/brand/a.png" })
        assertFalse(mainFirst { brands.getImages().first() }.any { it.image == "/files/brand/a.png" })

        // collected templates, kept for the current user
        val collects = AppServices.cacheStore
        // first() throws if no built-in template has module id 1.
        val model = WaterMarkManager.templateModels.first { it.moduleId == 1 }
        collects.addCollect(model)
        assertTrue(mainFirst { collects.getCollects().first() }.any { it.data.moduleId == 1 })
    }
}
