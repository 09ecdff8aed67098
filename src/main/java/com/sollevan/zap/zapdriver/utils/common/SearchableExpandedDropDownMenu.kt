/*
 * A selector field. Tapping the read-only field flips the menu open or shut and calls onClick; the
 * menu's search field narrows the items; picking one reports it, clears the search and closes the
 * menu. expanded and searchText live only in this composable. selectedItem is shown as given, so
 * the field changes only when the caller passes new text after onItemSelected.
 */
package com.sollevan.zap.zapdriver.utils.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A read-only field showing selectedItem (or the placeholder) that opens a menu of items with a
 * search field on top; the search keeps the items whose text contains it. Choosing an item calls
 * onItemSelected and closes the menu.
 */
@Composable
fun <T> SearchableExpandedDropDownMenu(
    modifier: Modifier = Modifier,
    selectedItem: String,
    items: List<T>,
    onItemSelected: (T) -> Unit,
    dropdownItem: @Composable (T) -> Unit,
    onAddClick: () -> Unit,
    onClick: () -> Unit,
) {
    var expanded by remember { mutableStateOf(false) }
    // Kept when the menu is dismissed without a choice, so reopening shows the last search still
    // applied. It is cleared only on selection.
    var searchText by remember { mutableStateOf("") }
    val interactionSource = remember { MutableInteractionSource() }
    Box(modifier = modifier) {
        // readOnly, and onValueChange ignores input, so the shown text changes only through
        // selectedItem.
        OutlinedTextField(
            value = selectedItem,
            onValueChange = {},
            readOnly = true,
            enabled = false,
            modifier = Modifier
                .fillMaxWidth()
                .clickable(interactionSource = interactionSource, indication = null) {
                    // onClick runs on every tap, both when the menu opens and when it closes.
                    expanded = !expanded
                    onClick()
                },
            placeholder = ComposableSingletonsSearchableExpandedDropDownMenu.`lambda-1`,
            trailingIcon = {
                Icon(
                    imageVector = if (expanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                    contentDescription = null
                )
            }
        )
        // Tapping outside only closes the menu, and no item is reported.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            modifier = Modifier.fillMaxWidth()
        ) {
            OutlinedTextField(
                value = searchText,
                onValueChange = { searchText = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
                label = ComposableSingletonsSearchableExpandedDropDownMenu.`lambda-2`,
                leadingIcon = ComposableSingletonsSearchableExpandedDropDownMenu.`lambda-3`,
                trailingIcon = {
                    IconButton(onClick = onAddClick) {
                        // The add button calls onAddClick and leaves the menu open.
                        Icon(imageVector = Icons.Filled.Add, contentDescription = null)
                    }
                },
                singleLine = true
            )
            // Matching uses each item's toString(), ignoring case, which need not equal what
            // dropdownItem draws. Blank search text keeps every item, in list order.
            items.filter { searchText.isBlank() || it.toString().contains(searchText, ignoreCase = true) }
                .forEach { item ->
                    DropdownMenuItem(
                        text = { dropdownItem(item) },
                        onClick = {
                            onItemSelected(item)
                            searchText = ""
                            expanded = false
                        }
                    )
                }
        }
    }
}
