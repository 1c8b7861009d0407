/*
 * Combines reading and saving of one Boolean value into a single store type.
 */
package telvanex.hd.wallpapers.presentation.main

import core.Read
import core.Save

interface LaunchStore : Read<Boolean>, Save<Boolean>
