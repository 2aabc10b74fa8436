package com.zendaria.tracker.base;

/**
 * Marker for the screens a presenter talks to.
 */
public interface MvpView {
}
