/*
 * A shared store for the repositories: lists and requests under a request key, plus a stack of
 * opened lists with their positions. Every method is synchronized on the cache, so the reads and
 * writes of one call do not interleave with another's.
 */
package gallery

import telvanex.hd.wallpapers.Filter
import telvanex.hd.wallpapers.data.gallery.Gallery

/**
 * The wallpaper lists read while the app runs, each under its request's key, and the lists the
 * pager has opened, the latest last.
 */
class GalleryCache {

    private val lists = HashMap<String, MutableList<Gallery>>()
    private val requests = HashMap<String, Filter>()
    /**
     * Used as a stack: open pushes, close pops and opened peeks, so closing returns to the list
     * opened before.
     */
    private val opened = ArrayDeque<Pair<String, Int>>()

    /**
     * Keeps [request] with a new list that holds only the samples it came with.
     */
    @Synchronized
    fun start(request: Filter) {
        requests[request.key()] = request
        // Replaces any list under that key, dropping pages read before.
        lists[request.key()] = request.samples().toMutableList()
    }

    /**
     * Keeps [request] with the list read for it so far.
     */
    @Synchronized
    fun keep(request: Filter) {
        requests[request.key()] = request
        lists.getOrPut(request.key()) { mutableListOf() }
    }

    @Synchronized
    fun add(key: String, items: List<Gallery>) {
        lists.getOrPut(key) { mutableListOf() }.addAll(items)
    }

    /**
     * Returns a copy; an unknown key gives an empty list.
     */
    @Synchronized
    fun items(key: String): List<Gallery> = lists[key]?.toList() ?: emptyList()

    @Synchronized
    fun request(key: String): Filter? = requests[key]

    @Synchronized
    fun open(key: String, position: Int) = opened.addLast(key to position)

    @Synchronized
    fun opened(): Pair<String, Int>? = opened.lastOrNull()

    @Synchronized
    fun close() {
        opened.removeLastOrNull()
    }
}
