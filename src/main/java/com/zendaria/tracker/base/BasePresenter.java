package com.zendaria.tracker.base;

/**
 * Holds the attached view; getView returns null while none is attached.
 */
public class BasePresenter<V extends MvpView> {
    private V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public V getView() {
        return view;
    }
}
