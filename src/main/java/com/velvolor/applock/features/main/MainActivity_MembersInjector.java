/*
 * Dagger members injector for MainActivity: it is built with one provider per injected field, and
 * injectMembers pulls one object from each provider and writes it straight into the activity's
 * package-visible fields. The static inject methods each set a single field and are what
 * injectMembers calls. MainActivity reads all four fields in onCreate to build its pager, so
 * injection must finish before then.
 */
package com.velvolor.applock.features.main;

import com.velvolor.applock.features.main.adapters.PagerAdapter;
import com.velvolor.applock.features.main.fragments.AllAppFragment;
import com.velvolor.applock.features.main.fragments.LockAppFragment;
import com.velvolor.applock.features.main.fragments.ProFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<PagerAdapter> adapterProvider;

  private final Provider<AllAppFragment> allAppFragmentProvider;

  private final Provider<LockAppFragment> lockAppFragmentProvider;

  private final Provider<ProFragment> proFragmentProvider;

  public MainActivity_MembersInjector(Provider<PagerAdapter> adapterProvider,
      Provider<AllAppFragment> allAppFragmentProvider,
      Provider<LockAppFragment> lockAppFragmentProvider,
      Provider<ProFragment> proFragmentProvider) {
    this.adapterProvider = adapterProvider;
    this.allAppFragmentProvider = allAppFragmentProvider;
    this.lockAppFragmentProvider = lockAppFragmentProvider;
    this.proFragmentProvider = proFragmentProvider;
  }

  /**
   * Static factory that only forwards to the constructor, giving callers a MembersInjector without
   * naming this class.
   */
  public static MembersInjector<MainActivity> create(Provider<PagerAdapter> adapterProvider,
      Provider<AllAppFragment> allAppFragmentProvider,
      Provider<LockAppFragment> lockAppFragmentProvider,
      Provider<ProFragment> proFragmentProvider) {
    return new MainActivity_MembersInjector(adapterProvider, allAppFragmentProvider, lockAppFragmentProvider, proFragmentProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Fields are set in the order adapter, all-apps, locked-apps, pro. Each provider's get() runs
    // on every injection, and whether it returns a new or shared object depends on that binding's
    // scope.
    injectAdapter(instance, adapterProvider.get());
    injectAllAppFragment(instance, allAppFragmentProvider.get());
    injectLockAppFragment(instance, lockAppFragmentProvider.get());
    injectProFragment(instance, proFragmentProvider.get());
  }

  /**
   * Direct field assignment works only because MainActivity leaves this field package-private; the
   * other static setters rely on the same.
   */
  public static void injectAdapter(MainActivity instance, PagerAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectAllAppFragment(MainActivity instance, AllAppFragment allAppFragment) {
    instance.allAppFragment = allAppFragment;
  }

  public static void injectLockAppFragment(MainActivity instance,
      LockAppFragment lockAppFragment) {
    instance.lockAppFragment = lockAppFragment;
  }

  public static void injectProFragment(MainActivity instance, ProFragment proFragment) {
    instance.proFragment = proFragment;
  }
}
