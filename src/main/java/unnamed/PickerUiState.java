/*
 * An immutable value holding one refresh flag, compared and hashed by that flag alone.
 */
package unnamed;

public final class PickerUiState {
    public final boolean refresh;


    public PickerUiState(boolean refresh) {
        this.refresh = refresh;
    }

    @Override
    public final String toString() {
        return "PickerUiState(refresh=" + this.refresh + ')';
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PickerUiState)) {
            return false;
        }
        PickerUiState pickeruistate = (PickerUiState) obj;
        return this.refresh == pickeruistate.refresh;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 match Boolean.hashCode for true and false, so equal states always hash
        // alike.
        boolean z = this.refresh;
        if (z) {
            return 1231;
        }
        return 1237;
    }
}
