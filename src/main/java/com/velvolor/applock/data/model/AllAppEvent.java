/*
 * Event object that carries one ItemApplication, set at construction and exposed only through a
 * getter.
 */
package com.velvolor.applock.data.model;

public class AllAppEvent {
    private ItemApplication itemApplication;

    public AllAppEvent(ItemApplication itemApplication) {
        this.itemApplication = itemApplication;
    }

    public ItemApplication getItemApplication() {
        return itemApplication;
    }
}
