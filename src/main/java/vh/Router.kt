package vh

import navigation.Screen
import navigation.forward

/**
 * The app's router under the name App builds it with.
 */
typealias Router = navigation.Router

fun Router.navigate(screen: Screen) = forward(screen)
