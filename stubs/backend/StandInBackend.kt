// Stand-in for the app's backend (the server behind https://app-v1.example/), which cannot be had: a local
// HTTP server (OkHttp's MockWebServer) that answers the paths of com.dream.common.api.ApiService from its own
// state. The ad switches start from ad_config.json; feedback and ad-income records are kept; the policy links
// point at pages it serves itself. The app talks to it when the setting api.baseUrl names it (see App).
package backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.util.concurrent.CopyOnWriteArrayList

class StandInBackend : AutoCloseable {
    private val server = MockWebServer()
    private val gson = Gson()
    private val adConfig: JsonObject = javaClass.getResourceAsStream("ad_config.json")!!.reader().use {
        JsonParser.parseReader(it).asJsonObject
    }

    /** The guid of every ad-config request, in order. */
    val adConfigGuids = CopyOnWriteArrayList<String>()
    val feedbacks = CopyOnWriteArrayList<JsonObject>()
    val incomes = CopyOnWriteArrayList<JsonObject>()

    /** While set, feedback is answered with false: received but not taken. */
    @Volatile
    var refuseFeedback = false

    /** While set, every API path answers with this HTTP status. */
    @Volatile
    var failWith: Int? = null

    val baseUrl: String get() = server.url("/").toString()

    fun start(): StandInBackend {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = answer(request)
        }
        server.start()
        return this
    }

    /** Turns an ad placement on or off, as the operators of the real server do. */
    @Synchronized
    fun setAdSwitch(op: String, on: Boolean) {
        val entry = adConfig.getAsJsonArray("adOpVos").map { it.asJsonObject }.firstOrNull { it["op"].asString == op }
            ?: JsonObject().also { adConfig.getAsJsonArray("adOpVos").add(it); it.addProperty("op", op); it.addProperty("opValue", 0) }
        entry.addProperty("opStatus", if (on) "1" else "0")
    }

    @Synchronized
    private fun answer(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        if (url.encodedPath.startsWith("/pages/")) return page(url.encodedPath.removePrefix("/pages/"))
        failWith?.let { return MockResponse().setResponseCode(it).setBody("stand-in backend: HTTP $it") }
        return when ("${request.method} ${url.encodedPath}") {
            "GET /config/app/ad/info" -> {
                adConfigGuids += url.queryParameter("guid") ?: ""
                ok(adConfig.deepCopy())
            }
            "GET /config/app/ad/policy/link" -> ok(JsonObject().apply {
                addProperty("members_agreement", baseUrl + "pages/members_agreement.html")
                addProperty("privacyPolicy", baseUrl + "pages/privacy_policy.html")
                addProperty("userAgreement", baseUrl + "pages/user_agreement.html")
                addProperty("childrenPrivacyPolicy", baseUrl + "pages/children_privacy_policy.html")
            })
            "POST /config/app/opinion_feedback/add" -> {
                val feedback = body(request)
                if (feedback["content"]?.asString.isNullOrBlank()) error(400, "反馈内容不能为空")
                else if (refuseFeedback) ok(false)
                else ok(true).also { feedbacks += feedback }
            }
            "POST /adincome/app/ad-income/collect" -> {
                val income = body(request)
                if (income["adPlatform"] == null || income["amount"] == null) error(400, "缺少广告平台或金额")
                else ok(true).also { incomes += income }
            }
            else -> MockResponse().setResponseCode(404).setBody("not found: ${request.method} ${url.encodedPath}")
        }
    }

    private fun body(request: RecordedRequest) = JsonParser.parseString(request.body.readUtf8()).asJsonObject

    private fun ok(data: Any) = envelope(200, "ok", data)

    private fun error(code: Int, msg: String) = envelope(code, msg, null)

    private fun envelope(code: Int, msg: String, data: Any?) = MockResponse()
        .setHeader("Content-Type", "application/json; charset=utf-8")
        .setBody(gson.toJson(mapOf("code" to code, "msg" to msg, "data" to data)))

    private fun page(name: String): MockResponse {
        val title = mapOf(
            "privacy_policy.html" to "隐私政策", "user_agreement.html" to "用户协议",
            "members_agreement.html" to "会员协议", "children_privacy_policy.html" to "儿童隐私政策"
        )[name] ?: return MockResponse().setResponseCode(404)
        return MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
            .setBody("<html><head><title>$title</title></head><body><h1>$title</h1></body></html>")
    }

    override fun close() = server.shutdown()

    companion object {
        /** The setting (a system property) that points the app at a backend on this machine. */
        const val BASE_URL_SETTING = "api.baseUrl"
    }
}
