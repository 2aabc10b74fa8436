/*
 * An event name together with a Bundle of its parameters, handed unchanged to each tracker.
 */
package com.zendaria.tracker.analystic;

import android.os.Bundle;

/**
 * A named analytics event with its parameters.
 */
public class Event {
    private String name;
    private Bundle params;

    public Event(String name, Bundle params) {
        this.name = name;
        this.params = params;
    }

    public String getName() {
        return name;
    }

    public Bundle getParams() {
        return params;
    }
}
