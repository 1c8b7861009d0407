/*
 * The module classes are empty, and the factories here never read their module argument.
 */
package modules

/*
 * The modules of the hand-kept graph (app/di/DaggerAppComponent). They hold no state: each
 * Provide*Factory takes its module only as the generated factories do.
 */

class AppComponentsModule

class CacheModule

class RepositoryModule

class DataModule

class WorkerModule

class NetworkModule

class SavedStateModule

class ActivityModule

class FragmentModule

class ViewModelModule

class InfoModule
