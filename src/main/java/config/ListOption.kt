package config

/**
 * The resolutions offered besides the device's own.
 */
class ListOption(val resolutions: List<String>)
