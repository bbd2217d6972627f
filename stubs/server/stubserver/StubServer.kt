// Stand-in for the association's server: the *.php endpoints of ApiInterface (all POST, JSON bodies)
// and the multipart uploads to imageupload.php, served in-process on 127.0.0.1 under /api/. State
// lives in memory, loaded from seed.json at each start().
package stubserver

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLConnection
import java.util.Base64

class StubServer(private val seed: File = File(System.getProperty("basedir", "."), "stubs/server/seed.json")) {
    private val gson = Gson()
    private var server: HttpServer? = null
    private lateinit var data: JsonObject
    private val dates = LinkedHashMap<String, Long>()
    private val images = HashMap<String, ByteArray>()
    private val received = ArrayList<JsonObject>()
    lateinit var baseUrl: String
        private set
    @Volatile var version = 0

    /** Loads the seed, listens on a free loopback port and returns the base URL ("http://127.0.0.1:port/api/"). */
    fun start(): String = synchronized(this) {
        reset()
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        http.createContext("/api/") { handle(it) }
        http.start()
        server = http
        baseUrl = "http://127.0.0.1:${http.address.port}/api/"
        baseUrl
    }

    /** Reloads the seed, forgetting every change since: the state a fresh start has. */
    @Synchronized fun reset() {
        data = gson.fromJson(seed.readText(), JsonObject::class.java)
        dates.clear(); images.clear(); received.clear()
        data["modified_date"].asJsonObject.entrySet().forEach { dates[it.key] = it.value.asLong }
        data["images"].asJsonObject.entrySet().forEach { images[it.key] = Base64.getDecoder().decode(it.value.asString) }
        version = data["version"].asInt
        for ((kind, section) in SECTIONS) all(kind).forEach {
            if (!it.has("del_status")) it.addProperty("del_status", "0")
            if (!it.has("last_modified")) it.addProperty("last_modified", dates[section].toString())
        }
    }

    fun stop() { server?.stop(0); server = null }

    // Hooks for tests. kind: "members", "families", "notifications" or "flashnews"; an item is found by
    // "id" (families also by "internal_id"). Each change bumps its item's and its section's date.
    @Synchronized fun delete(kind: String, id: String) { find(kind, id)?.let { it.addProperty("del_status", "1"); touch(kind, it) } }

    /** Adds the item, or changes the fields of the item with that id. */
    @Synchronized fun put(kind: String, vararg fields: Pair<String, String>) {
        val id = fields.first { it.first == "id" }.second
        val item = all(kind).find { str(it, "id") == id } ?: JsonObject().also { data[kind].asJsonArray.add(it) }
        fields.forEach { item.addProperty(it.first, it.second) }
        item.addProperty("del_status", "0")
        touch(kind, item)
    }

    @Synchronized fun setMessage(html: String) { data.addProperty("message", html); bump("message") }
    @Synchronized fun setAboutFamily(url: String) { data.addProperty("about_family", url); bump("about_family") }
    @Synchronized fun item(kind: String, id: String): JsonObject? = find(kind, id)?.deepCopy()
    @Synchronized fun password(mobile: String): String? = all("users").find { str(it, "mobile") == mobile }?.let { str(it, "password") }
    /** The push token the user's last login sent. */
    @Synchronized fun fcm(mobile: String): String? = all("users").find { str(it, "mobile") == mobile }?.let { str(it, "fcm_id") }
    @Synchronized fun modifiedDate(section: String): String = dates[section].toString()
    /** The contact.php requests received (sender, receiver, message, key), oldest first. */
    @Synchronized fun contacts(): List<JsonObject> = received.map { it.deepCopy() }
    /** The bytes of an image served under baseUrl + "images/" + name. */
    @Synchronized fun image(name: String): ByteArray? = images[name]

    private fun handle(ex: HttpExchange) {
        try {
            val name = ex.requestURI.path.removePrefix("/api/")
            val body = ex.requestBody.readBytes()
            var type = "application/json; charset=UTF-8"
            val bytes = synchronized(this) {
                if (name.startsWith("images/")) {
                    type = URLConnection.guessContentTypeFromName(name) ?: "application/octet-stream"
                    images[name.removePrefix("images/")]
                } else if (ex.requestMethod == "POST") {
                    answer(name, ex.requestHeaders.getFirst("Content-Type") ?: "", body)?.toString()?.toByteArray()
                } else null
            }
            ex.responseHeaders.add("Content-Type", if (bytes == null) "text/plain" else type)
            ex.sendResponseHeaders(if (bytes == null) 404 else 200, bytes?.size?.toLong() ?: -1)
            bytes?.let { ex.responseBody.write(it) }
        } finally {
            ex.close()
        }
    }

    private fun answer(name: String, contentType: String, body: ByteArray): JsonObject? {
        if (name == "imageupload.php") return upload(contentType, body)
        val req = gson.fromJson(String(body, Charsets.UTF_8), JsonObject::class.java) ?: JsonObject()
        fun field(key: String) = str(req, key)
        val since = field("modified_date").toLongOrNull() ?: 0
        return when (name) {
            "login.php" -> login(field("mobile"), field("password"), field("fcm_id"))
            "directory.php" -> ok("members").apply {
                add("members", changed("members", since) { out(it, MEMBER_KEYS, "image") })
                add("family", changed("families", since) { f ->
                    out(f, FAMILY_KEYS, "family_photo").apply { addProperty("branch", branch(str(f, "branch_id"))) }
                })
            }
            "committee.php" -> ok("commitee").apply { add("commitee", committee()) }
            "notification.php" -> ok("news").apply { add("notification_event", changed("notifications", since) { it }) }
            "flashnews.php" -> ok("flashnews").apply { add("flashnews", changed("flashnews", since) { it }) }
            "message.php" -> ok("message").apply {
                add("message", JsonObject().apply {
                    addProperty("id", "1"); addProperty("message", str(data, "message")); addProperty("last_modified", dates["message"].toString())
                })
            }
            "about_family.php" -> ok("about_family").apply { addProperty("about_family", url(str(data, "about_family"))) }
            "modified_date.php" -> reply(1, "success").apply {
                add("modified_date", JsonObject().apply { dates.forEach { (k, v) -> addProperty(k, v.toString()) } })
            }
            "version.php" -> reply(1, "success").apply { addProperty("version", version) }
            "logout.php" -> if (find("members", field("userid")) != null) reply(1, "Logged out successfully") else reply(0, "Unknown user")
            "change_pass.php" -> {
                val user = find("members", field("userid"))?.let { m -> all("users").find { str(it, "mobile") == str(m, "mobile") } }
                when {
                    user == null -> reply(0, "Unknown user")
                    field("password").isEmpty() -> reply(0, "Password should not be empty")
                    else -> { user.addProperty("password", field("password")); reply(1, "Password changed successfully") }
                }
            }
            "location_update.php" -> find("families", field("userid"))?.let {
                it.addProperty("latitude", field("lat")); it.addProperty("longitude", field("lon")); touch("families", it)
                reply(1, "Location updated successfully")
            } ?: reply(0, "Unknown family")
            "contact.php" -> if (field("message").isBlank()) reply(0, "Message should not be empty")
                else { received.add(req); reply(1, "Message sent successfully") }
            else -> null
        }
    }

    private fun login(mobile: String, password: String, fcm: String): JsonObject {
        val user = all("users").find { str(it, "mobile") == mobile && str(it, "password") == password }
        val member = user?.let { items("members").find { str(it, "mobile") == mobile } }
        if (user == null || member == null) return JsonObject().apply {
            addProperty("status", 0); addProperty("response", "failed"); addProperty("msg", "Invalid mobile number or password")
        }
        user.addProperty("fcm_id", fcm)
        val branchId = find("families", str(member, "family_id"))?.let { str(it, "branch_id") } ?: ""
        return JsonObject().apply {
            addProperty("status", 1); addProperty("response", "success"); addProperty("msg", "Login successful")
            add("data", JsonObject().apply {
                addProperty("id", str(member, "id")); addProperty("family_id", str(member, "family_id")); addProperty("name", str(member, "name"))
                addProperty("phone", mobile); addProperty("relationid", str(member, "relationid")); addProperty("profile_pic", url(str(member, "image")))
                addProperty("branch", branchId); addProperty("branch_name", branch(branchId))
            })
        }
    }

    // imageupload.php: multipart with a "param" JSON part (image_type "family" or "profile", memberid) and one file part
    private fun upload(contentType: String, body: ByteArray): JsonObject {
        val parts = multipart(contentType, body)
        val param = parts["param"]?.let { gson.fromJson(String(it.second, Charsets.UTF_8), JsonObject::class.java) }
        val file = parts.values.firstOrNull { it.first != null }
        val family = param != null && str(param, "image_type") == "family"
        val kind = if (family) "families" else "members"
        val item = param?.let { find(kind, str(it, "memberid")) }
        if (item == null || file == null) return reply(0, "Upload failed").apply { addProperty("message", "Upload failed") }
        val name = "${str(param, "image_type")}-${str(param, "memberid")}-${System.nanoTime()}.${file.first!!.substringAfterLast('.', "jpg")}"
        images[name] = file.second
        item.addProperty(if (family) "family_photo" else "image", "images/$name")
        touch(kind, item)
        return reply(1, "success").apply { addProperty("message", "Image uploaded successfully"); addProperty("image", url("images/$name")) }
    }

    /** name -> (file name or null, content) */
    private fun multipart(contentType: String, body: ByteArray): Map<String, Pair<String?, ByteArray>> {
        val boundary = "--" + contentType.substringAfter("boundary=", "").substringBefore(';').trim('"', ' ')
        return String(body, Charsets.ISO_8859_1).split(boundary).filter { it.contains("\r\n\r\n") }.associate { part ->
            val head = part.substringBefore("\r\n\r\n")
            val name = Regex("(?<![a-z])name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: ""
            val file = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
            name to Pair(file, part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1))
        }
    }

    private fun committee() = JsonArray().apply {
        data["committee"].asJsonArray.forEach { c ->
            add(c.asJsonObject.deepCopy().apply {
                this["positions"].asJsonArray.forEach { p ->
                    val ids = p.asJsonObject.remove("member").asJsonArray.map { it.asString }
                    p.asJsonObject.add("member", JsonArray().apply {
                        ids.mapNotNull { find("members", it) }.forEach { m ->
                            add(out(m, "id,name,mobile,secondary,email,family_id", "image"))
                        }
                    })
                }
            })
        }
    }

    private fun touch(kind: String, item: JsonObject) {
        item.addProperty("last_modified", bump(SECTIONS.getValue(kind)))
        if (kind == "members" && data["committee"].asJsonArray.any { c ->
                c.asJsonObject["positions"].asJsonArray.any { p -> p.asJsonObject["member"].asJsonArray.any { it.asString == str(item, "id") } }
            }) bump("commitee")
    }

    // seconds, kept strictly increasing so a change is always newer than the date the app already holds
    private fun bump(section: String): String {
        val seconds = maxOf(System.currentTimeMillis() / 1000, dates.getValue(section) + 1)
        dates[section] = seconds
        return seconds.toString()
    }

    private fun all(kind: String) = data[kind].asJsonArray.map { it.asJsonObject }
    private fun items(kind: String) = all(kind).filter { str(it, "del_status") != "1" }
    private fun find(kind: String, id: String) = items(kind).find { str(it, "id") == id || (kind == "families" && str(it, "internal_id") == id) }
    private fun changed(kind: String, since: Long, out: (JsonObject) -> JsonObject) =
        JsonArray().apply { all(kind).filter { str(it, "last_modified").toLong() > since }.forEach { add(out(it)) } }
    private fun branch(id: String) = all("branches").find { str(it, "branch_id") == id }?.let { str(it, "branch") } ?: ""
    private fun url(v: String) = if (v.isEmpty() || v.contains("://")) v else baseUrl + v
    private fun out(item: JsonObject, keys: String, image: String) = JsonObject().apply {
        keys.split(",").forEach { addProperty(it, str(item, it)) }
        addProperty(image, url(str(item, image)))
    }
    private fun ok(section: String) = reply(1, "success").apply { addProperty("modified_date", dates[section].toString()) }
    private fun reply(status: Int, text: String) = JsonObject().apply { addProperty("status", status); addProperty("response", text) }
    private fun str(o: JsonObject, key: String) = o[key]?.takeIf { !it.isJsonNull }?.asString ?: ""

    companion object {
        private val SECTIONS = mapOf("members" to "members", "families" to "members", "notifications" to "news", "flashnews" to "flashnews")
        private const val MEMBER_KEYS = "id,family_id,name,nickname,relationid,relationship,relation_sort_order,mobile,secondary," +
            "email,dob,dom,blood_group,occupation,designation,del_status,last_modified"
        private const val FAMILY_KEYS = "id,internal_id,branch_id,address,postoffice,city,state,zip,latitude,longitude,del_status,last_modified"

        /** Runs the server alone: `StubServer [seed.json]`; prints the base URL. */
        @JvmStatic fun main(args: Array<String>) {
            println((if (args.isEmpty()) StubServer() else StubServer(File(args[0]))).start())
        }
    }
}
