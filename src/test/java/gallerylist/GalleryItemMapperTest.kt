/*
 * Assembles the data layer by hand from the Provide factories, then runs it over HTTP against
 * StubServer with a real database. setUp wires retrofit, favourites and GalleryItemMapper. It then
 * builds the page mapper, whose navigation only records commands, and two list repositories, feed
 * and search, that share one item mapper and ad decorator. Tests run calls through await, which
 * keeps the main looper idling, and read the pages through rows and wallpapers.
 */
package gallerylist

import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import app.di.DisplayProvider
import app.favorites.FavoritesRepository
import app.search.EmptySearchItem
import carousel.AdapterItem
import config.CacheDataSource
import config.PreferenceStore
import carousel.CarouselView
import data.PicDto
import domain.filters.Category
import page.WallpaperItem
import entities.AttributesEntity
import favorites.FavoriteStateHolder
import gallery.GalleryItem
import gallery.GalleryMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import modules.*
import navigation.NavigationCommand
import navigation.NavigationCommunication
import navigation.NavigationEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import page.PageItem
import page.PageViewModelMapper
import samples.FilterWithSample
import store.AppPreferences
import stubs.server.StubServer
import subscription.SubscriptionStatus
import telvanex.hd.wallpapers.Filter
import telvanex.hd.wallpapers.data.attributes.Attributes
import telvanex.hd.wallpapers.data.filters.FiltersCloud
import telvanex.hd.wallpapers.data.local.AppDatabase

/**
 * The data layer joined as the graph joins it, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GalleryItemMapperTest {

    private lateinit var app: Application
    private lateinit var database: AppDatabase
    private lateinit var repository: GalleryItemMapper
    private lateinit var favorites: FavoritesRepository
    /**
     * Turns each GalleryItem into a PageItem. GalleryMapper wraps it to map a whole result.
     */
    private lateinit var items: GalleryItem.Mapper<PageItem>
    private lateinit var feed: WallpaperListRepository
    private lateinit var search: WallpaperListRepository
    /**
     * Handed to the item mapper in setUp, so favourite toggles on items reach it and a test can
     * observe them.
     */
    private val state = FavoriteStateHolder()
    /**
     * Every command the page mapper posts, in order. The tap test expects exactly one.
     */
    private val posted = mutableListOf<NavigationCommand>()

    @Before
    fun setUp() {
        StubServer.start()
        app = RuntimeEnvironment.getApplication()
        val retrofit = retrofit()
        // One error handler, shared by the favourites repository and both remote data sources.
        val errors = ProvideErrorHandlerFactory.provide(AppComponentsModule())
        // A fresh database for each test, closed in tearDown. The same dao feeds both the
        // favourites local source and the repository.
        database = ProvideAppDatabaseFactory.provide(WorkerModule(), app)
        val dao = ProvideFavoritesDaoFactory.provide(WorkerModule(), database)
        favorites = ProvideFavoritesRepositoryFactory.provide(
            RepositoryModule(), ProvideFavoritesLocalSourceFactory.provide(RepositoryModule(), dao), dao, errors
        )
        repository = ProvideGalleryItemMapperFactory.provide(
            DataModule(),
            ProvideGalleryDataSourceFactory.provide(DataModule(), ProvideGalleryApiFactory.provide(DataModule(), retrofit), errors),
            favorites,
            ProvideFiltersDataSourceFactory.provide(
                AppComponentsModule(), ProvideFiltersServiceProviderFactory.provide(AppComponentsModule(), retrofit), errors
            ),
            ProvideGalleryCacheFactory.provide(CacheModule())
        )
        // Records posted commands instead of navigating. send and observe do nothing.
        val navigation = object : NavigationCommunication {
            override fun post(command: NavigationCommand) { posted += command }
            override fun send(event: NavigationEvent) = Unit
            override fun observe(owner: LifecycleOwner, observer: Observer<NavigationCommand>) = Unit
        }
        val pageMapper = ProvidePageMapperFactory.provide(DataModule(), navigation, ProvideGalleryServiceFactory.provide(DataModule(), repository))
        // The item mapper receives the shared state holder and the page mapper, so the items it
        // builds carry favourite state and tap navigation.
        items = ProvideCacheRepositoryFactory.provide(DataModule(), favorites, state, pageMapper)
        val status = SubscriptionStatus.SubscriptionStateImpl()
        // One decorator and one subscription state, shared by the feed and search page
        // repositories.
        val decorator = ProvideGridAdDecoratorFactory.provide(DataModule(), app, display(), status)
        feed = ProvideWallpapersRepositoryFactory.provide(
            DataModule(), repository, ProvideCoroutineDispatchersFactory.provide(), mapping.ResultMapper(),
            ProvideFeedPageRepositoryFactory.provide(DataModule(), items, decorator, status)
        )
        search = ProvideSearchRepositoryFactory.provide(
            DataModule(), repository, ProvideCoroutineDispatchersFactory.provide(), mapping.ResultMapper(),
            ProvideSearchPageRepositoryFactory.provide(DataModule(), items, decorator, status)
        )
    }

    @After
    fun tearDown() {
        database.close()
        // aServerErrorReachesTheErrorRow has already stopped the server by this point, so stop is
        // called twice for that test.
        StubServer.stop()
    }

    @Test
    fun homeRowsComeWithSamplesThatOpenThePagerOnTheirRow() {
        // filters() returns the home rows. The anonymous mapper keeps each title and maps the
        // row's sample GalleryItems into PageItems.
        val rows = runBlocking { repository.filters() }.map(object : FilterWithSample.Mapper<Pair<String, List<PageItem>>> {
            override fun map(id: Int, title: String, attributes: AttributesEntity, background: String, sample: List<GalleryItem>) =
                title to sample.map { it.map(items) }
        })
        assertEquals(listOf("Popular", "New", "Nature", "Abstract"), rows.map { it.first })
        assertEquals(listOf(20, 15, 15, 7), rows.map { it.second.size })

        // rows[1] is New, and index 3 is its fourth sample. The tap must point the feed at that
        // row, at position 3, and post one navigation command.
        tap(rows[1].second[3])

        // current() returns the result, the position and the filter as a triple.
        val (result, position, filter) = feed.current()
        assertEquals(3, position)
        assertEquals(rows[1].second.map { it.getId() }, wallpapers(result.map(GalleryMapper(items))))
        assertEquals("filter_2", filter.key())
        // single() requires exactly one command. The casts throw ClassCastException unless it is a
        // ToScreen holding a FragmentScreen.
        val screen = (posted.single() as NavigationCommand.ToScreen).screen as navigation.FragmentScreen
        assertTrue(screen.create() is telvanex.hd.wallpapers.presentation.wallpaper.WallpaperFragment)
    }

    @Test
    fun categoriesComeWithTheirSamplesAndPictures() {
        // Uses its own mapping.ResultMapper as the error handler, not the handler built in setUp.
        val source = ProvideFiltersDataSourceFactory.provide(
            AppComponentsModule(), ProvideFiltersServiceProviderFactory.provide(AppComponentsModule(), retrofit()), mapping.ResultMapper()
        )
        val mapper = FiltersCloud.FiltersCloudMapper.DomainFiltersMapper(
            GalleryItem.FromGallery(), Attributes.AttributesMapper.DomainAttributesMapper()
        )
        // Each cloud category passes through the domain mapper, then through a CategoryMapper.
        // That mapper asserts that both image URLs contain /image/ and keeps the name and the
        // sample count.
        val categories = runBlocking { source.categories() }.map { cloud ->
            cloud.map(mapper).map(object : Category.CategoryMapper<Pair<String, Int>> {
                override fun build(id: Int, name: String, attr: AttributesEntity, background: String, sample: List<GalleryItem>) =
                    name to sample.size.also { assertTrue(background.contains("/image/") && attr.wideImage().contains("/image/")) }
            })
        }
        assertEquals(listOf("Nature" to 10, "City" to 7, "Space" to 5, "Animals" to 4, "Cars" to 2, "Minimal" to 7), categories)
    }

    @Test
    fun aListIsReadPageByPageToItsEnd() {
        // A page size of 10 against 15 Nature wallpapers. The first fetch gives 10 with more left,
        // and the second gives 15 in all with none left.
        val nature = Filter.FilterModel(101, "Nature").apply { setPageSize(10) }

        assertEquals(10, wallpapers(fetch(nature)).size)
        assertTrue(nature.hasNext)
        val all = wallpapers(fetch(nature))
        assertEquals(15, all.size)
        assertFalse(nature.hasNext)
        // A fetch after the end returns the same 15 again, with nothing added.
        assertEquals(all, wallpapers(fetch(nature)))
        assertEquals(15, all.distinct().size)
    }

    @Test
    fun theListsFollowTheirFilter() {
        val red = wallpapers(fetch(Filter.Color(0xE53935, "Red")))
        assertEquals(listOf("1004", "1006", "1012"), red)
        val similar = wallpapers(fetch(Filter.Similar(1005)))
        // The similar list must leave out the wallpaper it is similar to.
        assertTrue(similar.isNotEmpty() && "1005" !in similar)
        assertEquals(listOf("1009", "1013", "1019", "1024"), wallpapers(fetch(Filter.Info(11, "animals"))))
    }

    @Test
    fun searchFindsByTextAndAnEmptySearchShowsNoResults() {
        // page!! throws unless search has delivered a page through its second callback by the time
        // it returns. The first callback is ignored.
        val found = await { var page: PageViewModelMapper? = null; search.search(Filter.Query("sun"), {}) { page = it }; page!! }
        assertTrue(wallpapers(found).containsAll(listOf("1014", "1029")))
        val none = await { var page: PageViewModelMapper? = null; search.search(Filter.Query("zzzz"), {}) { page = it }; page!! }
        // A miss yields one EmptySearchItem row, not an empty list.
        assertTrue(rows(none).single() is EmptySearchItem)
    }

    @Test
    fun theFeedPagerOpensOnATapAndReadsTheNextPageAtTheLastWallpaper() {
        // An empty query fetches the plain feed, whose first page has 27 wallpapers.
        val first = fetch(Filter.Query(""))
        assertEquals(27, wallpapers(first).size)
        tap(rows(first).filterIsInstance<WallpaperItem>().last())
        // With 27 wallpapers at positions 0 to 26, only the last position, 26, asks for more; 25
        // does not.
        assertFalse(feed.shouldLoad(1, 25))
        assertTrue(feed.shouldLoad(1, 26))
        // Fetching the filter that current() now holds adds the rest: 30 in all, with hasNext
        // false afterwards.
        val next = await { var page: PageViewModelMapper? = null; feed.fetchPage(feed.current().third, {}) { page = it }; page!! }
        assertEquals(30, wallpapers(next).size)
        assertFalse(feed.current().third.hasNext)
    }

    @Test
    fun aServerErrorReachesTheErrorRow() {
        // The server is stopped before the fetch, so the request fails.
        StubServer.stop()
        var finished = false
        val page = await {
            var page: PageViewModelMapper? = null
            // The first callback marks that the fetch finished, and it must run even on failure.
            feed.fetchWallpapers(Filter.FilterModel(1, "Popular"), { finished = true }) { page = it }
            page!!
        }
        // A failed fetch still delivers a page, holding a single PageItem.Error row.
        assertTrue(rows(page).single() is PageItem.Error)
        assertTrue(finished)
    }

    @Test
    fun pictureInfoCarriesSizeSourceAndTags() {
        val repository = ProvidePicRepositoryFactory.provide(
            InfoModule(),
            ProvidePicDataSourceFactory.provide(
                InfoModule(), ProvidePicServiceProviderFactory.provide(InfoModule(), retrofit()), mapping.ResultMapper()
            )
        )
        // The result of pic(1005) is mapped with the InfoModule mapper. Its tags, size and source
        // must match the stub's record.
        val info = runBlocking { repository.pic(1005) }.map(ProvideInfoDataFactory.provide(InfoModule()))
        assertEquals(listOf("nature", "mountains"), info.tags.map { it.name })
        assertEquals(1920 to 1080, info.width to info.height)
        assertTrue(info.source.endsWith("wallpaper/1005"))
    }

    @Test
    fun theToggleSetsAndUnsetsAFavourite() {
        val seen = mutableListOf<Boolean>()
        // Observes the shared holder with an owner that is always resumed, so every change is
        // recorded in order.
        state.observe(owner(), Observer { seen += it })
        val item = rows(fetch(Filter.Info(11, "animals"))).first() as WallpaperItem

        // reset() is the toggle. The first call checks the item and stores the favourite, and the
        // second undoes both, so the holder sees true and then false.
        item.reset()
        assertTrue(item.isChecked())
        assertEquals(listOf(item.getId()), favourites())
        item.reset()
        assertFalse(item.isChecked())
        assertEquals(emptyList<String>(), favourites())
        assertEquals(listOf(true, false), seen)
    }

    @Test
    fun aWallpaperThePagerUsesGoesIntoTheHistoryOnce() {
        // release() marks a wallpaper as used: first twice, and second once in between.
        val (first, second) = rows(fetch(Filter.Info(11, "animals"))).filterIsInstance<WallpaperItem>()
        first.release()
        second.release()
        first.release()

        val history = runBlocking { repository.load() }.map(GalleryMapper(items))
        // Newest first, without repeats: first is used again last, yet it stays behind second, so
        // a repeated use neither adds an entry nor moves it up.
        assertEquals(listOf(second.getId(), first.getId()), wallpapers(history))
        // Using a wallpaper does not make it a favourite.
        assertEquals(emptyList<String>(), favourites())
    }

    /**
     * Builds a new Retrofit on each call. Its HTTP client has a settings repository, a cache in a
     * directory taken from the app and a screen-size interceptor fed by display().
     */
    private fun retrofit() = ProvideRetrofitBuilderFactory.provide(
        ProvideHttpConnectionFactory.provide(
            ProvideSettingsRepositoryFactory.provide(),
            ProvideHttpCacheFactory.provide(ProvideHttpCacheDirectoryFactory.provide(AppComponentsModule(), app)),
            ProvideScreenSizeInterceptorFactory.provide(display())
        ),
        ProvideJsonConverterFactory.provide()
    )

    /** Nothing chosen: the display's size. */
    private fun display() = DisplayProvider(app, CacheDataSource.Base(PreferenceStore.Base(AppPreferences(app.getSharedPreferences("none", Context.MODE_PRIVATE)))))

    /**
     * Reads favourites through the same GalleryMapper, so the ids come in the repository's order.
     */
    private fun favourites() = wallpapers(runBlocking { repository.favorites() }.map(GalleryMapper(items)))

    /**
     * Returns once the feed's page callback has fired. The finish callback is ignored.
     */
    private fun fetch(filter: Filter): PageViewModelMapper =
        await { var page: PageViewModelMapper? = null; feed.fetchWallpapers(filter, {}) { page = it }; page!! }

    private fun tap(item: AdapterItem) {
        var click: View.OnClickListener? = null
        // The CarouselView only captures the click listener that the item attaches, so no real
        // view holder or layout is needed.
        item.attachViewHolders(object : CarouselView {
            override fun setClickListener(listener: View.OnClickListener) { click = listener }
        })
        // The !! throws when attachViewHolders set no listener. Any bare View serves as the
        // clicked view.
        click!!.onClick(View(app))
    }

    private fun rows(page: PageViewModelMapper): List<AdapterItem> {
        var rows = emptyList<AdapterItem>()
        // Returns what bind passed to its callback before returning, or an empty list if it had
        // not called back by then.
        page.bind { rows = it }
        return rows
    }

    private fun wallpapers(page: PageViewModelMapper) = rows(page).filterIsInstance<WallpaperItem>().map { it.getId() }

    /**
     * Runs an interactor call off the main thread while the main looper delivers its results.
     */
    private fun <T> await(block: suspend () -> T): T {
        // Each call starts a new IO scope. The loop idles the main looper every 2 ms until the
        // block completes, so work posted to the main thread can run. Unlike ScreenDriver.waitFor,
        // it has no time limit.
        val result = CoroutineScope(Dispatchers.IO).async { block() }
        while (!result.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(2)
        }
        // The block has already completed, so runBlocking only unwraps its value, or rethrows its
        // exception.
        return runBlocking { result.await() }
    }

    private fun owner() = object : LifecycleOwner {
        // The owner is RESUMED from the start, so observers are active at once.
        override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
    }

}
