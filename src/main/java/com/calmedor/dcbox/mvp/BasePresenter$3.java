package com.calmedor.dcbox.mvp;

import io.reactivex.functions.Function;

/**
 * Replaces any error with a new instance of fallbackClass. That class needs an accessible no-arg
 * constructor.
 */
class BasePresenter$3 implements Function {
    Class fallbackClass;

    BasePresenter$3() {
    }

    @Override
    public Object apply(Object o) throws Exception {
        return apply((Throwable) o);
    }

    public Object apply(Throwable throwable) throws Exception {
        return this.fallbackClass.newInstance();
    }
}
