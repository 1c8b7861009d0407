// Stand-in for the wallpaper server: a small HTTP server on this machine's loopback that answers the app's endpoints from stubs/server/catalogue.json.
package stubs.server

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream

/**
 * Endpoints (paths relative to the base URL):
 * - filters?channel=telvanex-main|wallspic-app-category&sample=N: home filters or categories, each
 *   with its first N wallpapers;
 * - gallery?offset=&amount= with one of filter=, color=, tag=, similar= (none: every wallpaper),
 *   or gallery?search=&page=&amount= (pages from 1; no text: every wallpaper); width=&height= size
 *   the portrait links;
 * - pic/{id}: a picture's info; suggest?search=; tags?is_top=&page=&amount=; terms;
 *   wallpaper/{id}: its source page; image/{w}x{h}/{id}.png: a PNG of the wallpaper's colour.
 */
object StubServer {

    private const val PROPERTY = "telvanex.baseUrl"
    private const val CATALOGUE = "stubs/server/catalogue.json"

    private val gson = Gson()
    private var server: HttpServer? = null

    private val catalogue: JsonObject by lazy { JsonParser.parseString(readCatalogue()).asJsonObject }

    private val wallpapers: List<JsonObject> by lazy { catalogue["wallpapers"].asJsonArray.map { it.asJsonObject } }

    /**
     * Starts on a free loopback port and points the app at it; returns the base URL.
     */
    @Synchronized
    @JvmStatic
    fun start(): String {
        server?.let { return baseUrl(it) }
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        http.createContext("/") { exchange ->
            try {
                route(exchange, baseUrl(http))
            } catch (e: NoSuchElementException) {
                send(exchange, 404, "text/plain", "not found".toByteArray())
            } catch (e: Exception) {
                send(exchange, 500, "text/plain", e.toString().toByteArray())
            }
        }
        http.start()
        server = http
        return baseUrl(http).also { System.setProperty(PROPERTY, it) }
    }

    @Synchronized
    @JvmStatic
    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun baseUrl(http: HttpServer) = "http://127.0.0.1:${http.address.port}/"

    private fun readCatalogue(): String =
        StubServer::class.java.classLoader?.getResourceAsStream(CATALOGUE)?.use { String(it.readBytes()) }
            ?: File(CATALOGUE).readText()

    private fun route(exchange: HttpExchange, base: String) {
        val path = exchange.requestURI.path.trim('/')
        val query = params(exchange.requestURI.rawQuery)
        val segments = path.split('/')
        when (segments[0]) {
            "filters" -> json(exchange, filters(query, base))
            "gallery" -> json(exchange, gallery(query, base))
            "pic" -> json(exchange, pic(segments[1].toInt(), base))
            "suggest" -> json(exchange, suggest(query["search"].orEmpty()))
            "tags" -> json(exchange, tags(query))
            "terms" -> send(exchange, 200, "text/html; charset=utf-8", catalogue["terms"].asString.toByteArray())
            "wallpaper" -> wallpaper(segments[1].toInt()).let {
                send(exchange, 200, "text/html; charset=utf-8", "<html><body><h1>${it["title"].asString}</h1></body></html>".toByteArray())
            }
            "image" -> image(exchange, segments[1], segments[2])
            else -> throw NoSuchElementException(path)
        }
    }

    private fun filters(query: Map<String, String>, base: String): JsonArray {
        val channel = if (query["channel"] == "wallspic-app-category") "categories" else "home"
        val sample = query["sample"]?.toInt() ?: 10
        return JsonArray().apply {
            catalogue[channel].asJsonArray.map { it.asJsonObject }.forEach { filter ->
                val list = wallpapers.filter { inFilter(it, filter["id"].asInt) }
                val cover = list.firstOrNull()?.get("id")?.asInt
                add(JsonObject().apply {
                    addProperty("id", filter["id"].asInt)
                    addProperty("title", filter["title"].asString)
                    add("attributes", JsonObject().apply {
                        addProperty("wideImage", cover?.let { imageUrl(base, it, 1200, 400) })
                    })
                    addProperty("background_src", cover?.let { imageUrl(base, it, 600, 300) } ?: "")
                    add("sample", JsonArray().apply { list.take(sample).forEach { add(item(it, base, query)) } })
                })
            }
        }
    }

    private fun gallery(query: Map<String, String>, base: String): JsonArray {
        val search = query["search"]
        val list = when {
            search != null -> search.trim().lowercase().let { text -> wallpapers.filter { matches(it, text) } }
            query["filter"] != null -> wallpapers.filter { inFilter(it, query.getValue("filter").toInt()) }
            query["color"] != null -> wallpapers.filter { near(rgb(it), query.getValue("color").toInt()) }
            query["tag"] != null -> wallpapers.filter { tagIds(it).contains(query.getValue("tag").toInt()) }
            query["similar"] != null -> similar(wallpaper(query.getValue("similar").toInt()))
            else -> wallpapers
        }
        val amount = query["amount"]?.toInt() ?: 20
        val offset = query["offset"]?.toInt() ?: ((query["page"]?.toInt() ?: 1) - 1) * amount
        return JsonArray().apply { list.drop(offset).take(amount).forEach { add(item(it, base, query)) } }
    }

    private fun pic(id: Int, base: String): JsonObject {
        val wallpaper = wallpaper(id)
        return JsonObject().apply {
            addProperty("id", id)
            addProperty("width", wallpaper["width"].asInt)
            addProperty("height", wallpaper["height"].asInt)
            addProperty("author", wallpaper["author"].asString)
            addProperty("source", "${base}wallpaper/$id")
            add("tags", JsonArray().apply { tagIds(wallpaper).forEach { add(tag(it)) } })
        }
    }

    private fun suggest(text: String): List<String> {
        val query = text.trim().lowercase()
        if (query.isEmpty()) return emptyList()
        val names = wallpapers.map { it["title"].asString } + catalogue["tags"].asJsonArray.map { it.asJsonObject["name"].asString }
        return names.filter { it.lowercase().contains(query) }.distinct()
    }

    private fun tags(query: Map<String, String>): JsonObject {
        val all = catalogue["tags"].asJsonArray.map { it.asJsonObject }
            .sortedByDescending { tag -> if (query["is_top"] == "1") wallpapers.count { tagIds(it).contains(tag["id"].asInt) } else 0 }
        val amount = query["amount"]?.toInt() ?: 20
        val page = query["page"]?.toInt() ?: 1
        return JsonObject().apply {
            add("items", JsonArray().apply { all.drop((page - 1) * amount).take(amount).forEach { add(it) } })
            addProperty("has_next", page * amount < all.size)
        }
    }

    private fun image(exchange: HttpExchange, size: String, file: String) {
        val wallpaper = wallpaper(file.removeSuffix(".png").toInt())
        val (width, height) = size.split('x').map { it.toInt().coerceIn(1, 4096) }
        send(exchange, 200, "image/png", png(width, height, rgb(wallpaper)))
    }

    /**
     * A wallpaper as the app reads it; the portrait and landscape links follow the screen size the
     * app sends, the original keeps the wallpaper's own size.
     */
    private fun item(wallpaper: JsonObject, base: String, query: Map<String, String>): JsonObject {
        val id = wallpaper["id"].asInt
        val width = wallpaper["width"].asInt
        val height = wallpaper["height"].asInt
        val screenWidth = query["width"]?.toInt()
        val screenHeight = query["height"]?.toInt()
        return JsonObject().apply {
            addProperty("id", id)
            addProperty("width", width / 4)
            addProperty("height", height / 4)
            addProperty("preview", imageUrl(base, id, width / 4, height / 4))
            addProperty("original", imageUrl(base, id, width, height))
            addProperty("promoted", wallpaper["promoted"].asInt)
            addProperty("originalWidth", width)
            addProperty("originalHeight", height)
            add("links", JsonObject().apply {
                if (screenWidth != null && screenHeight != null) {
                    addProperty("portrait", imageUrl(base, id, screenWidth, screenHeight))
                    addProperty("landscape", imageUrl(base, id, screenHeight, screenWidth))
                }
                addProperty("source", "${base}wallpaper/$id")
            })
        }
    }

    private fun imageUrl(base: String, id: Int, width: Int, height: Int) = "${base}image/${width}x$height/$id.png"

    private fun wallpaper(id: Int): JsonObject = wallpapers.first { it["id"].asInt == id }

    private fun tag(id: Int): JsonObject = catalogue["tags"].asJsonArray.map { it.asJsonObject }.first { it["id"].asInt == id }

    private fun tagIds(wallpaper: JsonObject) = wallpaper["tags"].asJsonArray.map { it.asInt }

    private fun inFilter(wallpaper: JsonObject, id: Int) = wallpaper["filters"].asJsonArray.any { it.asInt == id }

    private fun matches(wallpaper: JsonObject, text: String) =
        wallpaper["title"].asString.lowercase().contains(text) ||
            tagIds(wallpaper).any { tag(it)["name"].asString.contains(text) }

    /**
     * The other wallpapers sharing a tag with [wallpaper], those sharing most first.
     */
    private fun similar(wallpaper: JsonObject): List<JsonObject> {
        val tags = tagIds(wallpaper).toSet()
        return wallpapers.filter { it !== wallpaper }
            .map { it to tagIds(it).count(tags::contains) }
            .filter { it.second > 0 }
            .sortedByDescending { it.second }
            .map { it.first }
    }

    private fun rgb(wallpaper: JsonObject) = wallpaper["color"].asString.removePrefix("#").toInt(16)

    private fun near(color: Int, wanted: Int): Boolean {
        fun channel(value: Int, shift: Int) = (value shr shift) and 0xFF
        val distance = listOf(16, 8, 0).sumOf { shift ->
            (channel(color, shift) - channel(wanted, shift)).let { it * it }
        }
        return distance <= 48 * 48 * 3
    }

    private fun params(raw: String?): Map<String, String> =
        raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val pair = it.split('=', limit = 2)
            URLDecoder.decode(pair[0], "UTF-8") to URLDecoder.decode(pair.getOrElse(1) { "" }, "UTF-8")
        }

    private fun json(exchange: HttpExchange, body: Any) =
        send(exchange, 200, "application/json; charset=utf-8", gson.toJson(body).toByteArray())

    private fun send(exchange: HttpExchange, code: Int, type: String, body: ByteArray) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(code, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }

    /**
     * A plain PNG filled with one colour: 8-bit RGB, one filter byte before each row.
     */
    private fun png(width: Int, height: Int, color: Int): ByteArray {
        val row = ByteArray(1 + width * 3)
        for (x in 0 until width) {
            row[1 + x * 3] = (color shr 16).toByte()
            row[2 + x * 3] = (color shr 8).toByte()
            row[3 + x * 3] = color.toByte()
        }
        val pixels = ByteArrayOutputStream().also { out ->
            DeflaterOutputStream(out).use { deflater -> repeat(height) { deflater.write(row) } }
        }.toByteArray()
        val header = ByteArrayOutputStream().also { out ->
            DataOutputStream(out).apply { writeInt(width); writeInt(height); write(byteArrayOf(8, 2, 0, 0, 0)) }
        }.toByteArray()
        return ByteArrayOutputStream().also { out ->
            out.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
            chunk(out, "IHDR", header)
            chunk(out, "IDAT", pixels)
            chunk(out, "IEND", ByteArray(0))
        }.toByteArray()
    }

    private fun chunk(out: ByteArrayOutputStream, type: String, data: ByteArray) {
        val stream = DataOutputStream(out)
        stream.writeInt(data.size)
        val typed = type.toByteArray() + data
        stream.write(typed)
        stream.writeInt(CRC32().apply { update(typed) }.value.toInt())
    }
}
