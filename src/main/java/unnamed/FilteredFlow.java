/*
 * Wraps each downstream collector in a FilterCollector built with the captured scope and filters,
 * then collects the source through that wrapper.
 */
package unnamed;

import com.microsoft.clarity.ld.z;
import com.microsoft.clarity.zd.b0;

import java.util.List;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FilteredFlow implements Flow {
  public final Flow source;
  public final b0 scope;
  public final List filters;

    public FilteredFlow(Flow source, b0 scope, List filters) {
        super();
        this.source = source;
        this.scope = scope;
        this.filters = filters;
    }

    @Override
    public final Object collect(FlowCollector collector, com.microsoft.clarity.qd.e continuation) {
        FilterCollector collector2 = new FilterCollector(
                collector,
                scope,
                filters
        );
        Object result = source.collect(collector2, continuation);
        // Returns the suspension marker when the source suspends so the caller suspends too;
        // otherwise collection has finished.
        return result == com.microsoft.clarity.rd.a.COROUTINE_SUSPENDED
                ? result
                : z.a;
    }
}
