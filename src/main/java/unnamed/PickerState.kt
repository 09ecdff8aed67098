/*
 * Holds the picker's Compose state; Picker writes the centred item into text.
 */
package unnamed

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

class PickerState {
    val text = mutableStateOf("")
    val selectedItem = mutableIntStateOf(0)
}
