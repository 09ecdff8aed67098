/*
 * Collects flow values and, by tag, either turns a chosen time string into an hour number for a
 * callback or forwards to f2.b. With tag 0 each emitted String is stored in the PickerState text
 * before onSelect receives the number; with any other tag the emitted value must be null.
 */
package unnamed;

import com.microsoft.clarity.i4.f2;
import com.microsoft.clarity.i4.r0;
import com.microsoft.clarity.ld.z;

import kotlinx.coroutines.flow.FlowCollector;

public final class EmitCollector implements FlowCollector {
    // selects which collector body runs in emit
    public final int tag;
    /**
     * A PickerState for tag 0; an f2 for other tags.
     */
    public final Object state;
    /**
     * The onSelect callback for tag 0; an r0 for other tags.
     */
    public final Object payload;

    public EmitCollector(int tag, Object state, Object payload) {
        this.tag = tag;
        this.state = state;
        this.payload = payload;
    }

    @Override
    public final Object emit(Object value, com.microsoft.clarity.qd.e continuation) {
        z unit = z.a;
        int index = tag;
        Object stateHolder = state;
        Object callback = payload;
        switch (index) {
            case 0: {
                String newValue = (String) value;
                PickerState pickerState = (PickerState) stateHolder;
                pickerState.text.setValue(newValue);
                com.microsoft.clarity.yd.c onSelect = (com.microsoft.clarity.yd.c) callback;
                String placeholder = "ساعت مدنظر خود را انتخاب کنید";
                int parsedValue;
                // The placeholder text maps to -1; otherwise the first element R0 returns for the
                // value and ":" is parsed, with 24 mapped to 0, so a first element of "24" gives 0
                // and "13" gives 13. A non-numeric first element throws NumberFormatException.
                if (newValue.compareTo(placeholder) == 0) {
                    parsedValue = -1;
                } else if (Integer.parseInt(
                        (String) com.microsoft.clarity.ie.p.R0(newValue, new String[]{":"}).get(0)
                ) == 24) {
                    parsedValue = 0;
                } else {
                    parsedValue = Integer.parseInt(
                            (String) com.microsoft.clarity.ie.p.R0(newValue, new String[]{":"}).get(0)
                    );
                }
                onSelect.invoke(parsedValue);
                return unit;
            }
            default:
            {
                ComposeHelpers.checkNull(value);
                Object result = f2.b((f2) stateHolder, (r0) callback, continuation);
                // The suspension marker is passed through so the caller suspends too; any other
                // result means this emit has completed.
                return result == com.microsoft.clarity.rd.a.COROUTINE_SUSPENDED ? result : unit;
            }
        }
    }
}
