package com.calmedor.dcbox.mvp;

import io.reactivex.functions.Function;

/**
 * Replaces any error with a new instance of fallbackClass. That class needs an accessible no-arg
 * constructor, or newInstance throws.
 */
class AdvancePresenter$2 implements Function {
    Class fallbackClass;

    AdvancePresenter$2() {
    }

    @Override
    public Object apply(Object o) throws Exception {
        return apply((Throwable) o);
    }

    public Object apply(Throwable throwable) throws Exception {
        return this.fallbackClass.newInstance();
    }
}
