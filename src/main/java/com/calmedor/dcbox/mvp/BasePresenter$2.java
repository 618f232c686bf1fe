package com.calmedor.dcbox.mvp;

import io.reactivex.functions.Function;

/**
 * Replaces any error with the stored fallbackValue; the Throwable is discarded.
 */
class BasePresenter$2 implements Function {
    Object fallbackValue;

    BasePresenter$2() {
    }

    @Override
    public Object apply(Object o) throws Exception {
        return apply((Throwable) o);
    }

    public Object apply(Throwable throwable) throws Exception {
        return this.fallbackValue;
    }
}
