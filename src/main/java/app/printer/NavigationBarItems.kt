/*
 * Draws a Material 3 bottom navigation bar with one item per entry in items. The item whose route
 * equals the destination route of the back stack entry in selectedRoute is marked selected.
 * Clicking an item passes its route to onClick; the class does no navigation itself. Each icon
 * slot holds a column with the icon and a 10 sp label. The selected icon takes the theme's primary
 * color, and the selection indicator is made transparent.
 */
package app.printer

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.navigation.NavBackStackEntry

class NavigationBarItems(
    private val items: List<BottomNavItem>,
    private val selectedRoute: State<NavBackStackEntry?>,
    private val onClick: (String) -> Unit,
) {
    @Composable
    fun content() {
        NavigationBar {
            items.forEach { item ->
                val selected = item.route == selectedRoute.value?.destination?.route
                NavigationBarItem(
                    selected = selected,
                    onClick = {
                        onClick(item.route)
                    },
                    icon = {
                        // Icon (with a badge when there is a count) above a small centered label
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            // With a badge count the filled icon is shown whether or not the item
                            // is selected; otherwise selection switches between icon and
                            // unselectedIcon.
                            if (item.badgeCount > 0) {
                                BadgedBox(
                                    badge = {
                                        Badge { Text(item.badgeCount.toString()) }
                                    },
                                ) {
                                    Icon(item.icon, item.name)
                                }
                            } else {
                                Icon(if (selected) item.icon else item.unselectedIcon, item.name)
                            }
                            Text(item.name, fontSize = 10.sp, textAlign = TextAlign.Center)
                        }
                    },
                    colors = NavigationBarItemDefaults.colors(
                        selectedIconColor = MaterialTheme.colorScheme.primary,
                        indicatorColor = Color.Transparent,
                    ),
                )
            }
        }
    }
}
