/*
 * Shorthands that wrap each call in its NavigationAction; openDialog dispatches a plain Forward,
 * its parameter type only limiting callers to DialogScreen.
 */
package navigation

fun Router.forward(screen: Screen) = dispatch(NavigationAction.Forward(screen))

fun Router.back() = dispatch(NavigationAction.Back)

fun Router.openDialog(screen: DialogScreen) = dispatch(NavigationAction.Forward(screen))

fun Router.newStack(screen: Screen) = dispatch(NavigationAction.NewStack(screen))

fun Router.selectStack(index: Int) = dispatch(NavigationAction.SelectStack(index))
