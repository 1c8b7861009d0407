/*
 * Since NavigationEvent extends NavigationCommand, an exhaustive when over commands must also
 * cover Tag beside ToScreen and ToTag.
 */
package navigation

/**
 * What screens post to the navigation bus.
 */
sealed interface NavigationCommand {
    class ToScreen(val screen: Screen) : NavigationCommand
    class ToTag(val tag: String) : NavigationCommand
}

/**
 * What screens send to the navigation bus about themselves; nothing is navigated for it.
 */
sealed interface NavigationEvent : NavigationCommand {
    class Tag(val name: String) : NavigationEvent
}
