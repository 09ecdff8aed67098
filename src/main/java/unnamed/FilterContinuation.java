/*
 * Resumes a suspended FilterCollector.emit: it stores the result, sets the top bit of resumeState
 * and re-enters emit with a null value and itself.
 */
package unnamed;

public final class FilterContinuation extends com.microsoft.clarity.sd.c {
     public Object result;
     public int resumeState;
     public final FilterCollector outer;

     public FilterContinuation(FilterCollector outer, com.microsoft.clarity.qd.e completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resumeState |= Integer.MIN_VALUE;
        return outer.emit(null, this);
    }
}
