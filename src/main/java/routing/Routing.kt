/*
 * Both helpers just dispatch Forward; showDialog adds no dialog-specific handling.
 */
package routing

import navigation.Router
import navigation.Screen
import navigation.forward

fun Router.navigateTo(screen: Screen) = forward(screen)

/**
 * Opens a dialog or a screen of another app above the current one.
 */
fun Router.showDialog(screen: Screen) = forward(screen)
