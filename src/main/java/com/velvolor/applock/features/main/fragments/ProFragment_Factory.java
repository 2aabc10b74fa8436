/*
 * Dagger factory for ProFragment, which has no injected fields; one shared factory instance
 * returns a new fragment on each get call.
 */
package com.velvolor.applock.features.main.fragments;

import dagger.internal.Factory;

public final class ProFragment_Factory implements Factory<ProFragment> {
  private static final ProFragment_Factory INSTANCE = new ProFragment_Factory();

  @Override
  public ProFragment get() {
    return new ProFragment();
  }

  public static ProFragment_Factory create() {
    return INSTANCE;
  }
}
