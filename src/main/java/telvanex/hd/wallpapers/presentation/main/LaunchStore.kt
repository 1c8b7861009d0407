package telvanex.hd.wallpapers.presentation.main

import core.ValueGetter
import core.ValueSetter

/**
 * One persisted boolean flag that can be both read and written.
 */
interface LaunchStore : ValueGetter<Boolean>, ValueSetter<Boolean>
