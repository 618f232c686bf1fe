package com.calmedor.dcbox.mvp;

import io.reactivex.functions.Function;

/**
 * Replaces any error with the stored fallbackValue; the Throwable itself is discarded.
 */
class AdvancePresenter$1 implements Function {
    Object fallbackValue;

    AdvancePresenter$1() {
    }

    @Override
    public Object apply(Object o) throws Exception {
        return apply((Throwable) o);
    }

    public Object apply(Throwable throwable) throws Exception {
        return this.fallbackValue;
    }
}
