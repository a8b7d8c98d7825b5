/*
 * The tabs of the bottom navigation bar; each screen passes its own value so that tab is
 * highlighted.
 */
package com.selvolio.footballassistant.ui.navigation

enum class NavBarElement { HOME, MATCHES, COMPETITIONS, ITEMS, TEAMS }
