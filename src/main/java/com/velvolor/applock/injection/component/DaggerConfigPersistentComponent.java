/*
 * Implements ConfigPersistentComponent by holding the AppComponent and creating activity or
 * fragment subcomponents on request. Each inner implementation keeps its module and builds
 * adapters, presenters and fragments directly inside each inject call. No scoped providers are
 * held, so every injection gets fresh objects and nothing is shared between two calls. Activities
 * reach the application only through appComponent.application(), used here by LockAppPresenter.
 * Subcomponents read the outer appComponent field, so they live as long as this component does.
 */
package com.velvolor.applock.injection.component;

import com.velvolor.applock.features.camera.CameraActivity;
import com.velvolor.applock.features.image.ImageIntruderSelfieActivity;
import com.velvolor.applock.features.image.ImageIntruderSelfieActivity_MembersInjector;
import com.velvolor.applock.features.image.ImageSecurityAdapter;
import com.velvolor.applock.features.lock.applock.LockAppActivity;
import com.velvolor.applock.features.lock.applock.LockAppActivity_MembersInjector;
import com.velvolor.applock.features.lock.applock.LockAppPresenter;
import com.velvolor.applock.features.main.MainActivity;
import com.velvolor.applock.features.main.MainActivity_MembersInjector;
import com.velvolor.applock.features.main.adapters.AllAppAdapter;
import com.velvolor.applock.features.main.adapters.LockAppAdapter;
import com.velvolor.applock.features.main.adapters.PagerAdapter;
import com.velvolor.applock.features.main.fragments.AllAppFragment;
import com.velvolor.applock.features.main.fragments.AllAppFragment_Factory;
import com.velvolor.applock.features.main.fragments.AllAppFragment_MembersInjector;
import com.velvolor.applock.features.main.fragments.LockAppFragment;
import com.velvolor.applock.features.main.fragments.LockAppFragment_Factory;
import com.velvolor.applock.features.main.fragments.LockAppFragment_MembersInjector;
import com.velvolor.applock.features.main.fragments.ProFragment;
import com.velvolor.applock.features.main.search.ListAppSearchAdapter;
import com.velvolor.applock.features.main.search.SearchActivity;
import com.velvolor.applock.features.main.search.SearchActivity_MembersInjector;
import com.velvolor.applock.features.main.search.SearchPresenter;
import com.velvolor.applock.features.partten.PatternLockActivity;
import com.velvolor.applock.features.partten.PatternLockActivity_MembersInjector;
import com.velvolor.applock.features.partten.PatternLockPresenter;
import com.velvolor.applock.features.screenLockApp.ScreenLockAppActivity;
import com.velvolor.applock.features.screenLockApp.ScreenLockAppActivity_MembersInjector;
import com.velvolor.applock.features.screenLockApp.adapter.ScreenLockAppAdapter;
import com.velvolor.applock.features.setpincode.SetPinCodeActivity;
import com.velvolor.applock.features.setting.SettingActivity;
import com.velvolor.applock.features.setting.SettingActivity_MembersInjector;
import com.velvolor.applock.features.setting.SettingPresenter;
import com.velvolor.applock.features.splash.SplashActivity;
import com.velvolor.applock.features.theme.ThemeActivity;
import com.velvolor.applock.injection.module.ActivityModule;
import com.velvolor.applock.injection.module.ActivityModule_ProvideActivityFactory;
import com.velvolor.applock.injection.module.ActivityModule_ProviderFragmentManagerFactory;
import com.velvolor.applock.injection.module.FragmentModule;
import com.velvolor.applock.injection.module.FragmentModule_ProvideActivityFactory;

import dagger.internal.Preconditions;

public final class DaggerConfigPersistentComponent implements ConfigPersistentComponent {
  /**
   * Set once in initialize from the builder. build() guarantees it is non-null.
   */
  private AppComponent appComponent;

  private DaggerConfigPersistentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
  }

  @Override
  public ActivityComponent activityComponent(ActivityModule activityModule) {
    // A new subcomponent is made per call. Calling it twice with the same module yields two
    // independent instances.
    return new ActivityComponentImpl(activityModule);
  }

  @Override
  public FragmentComponent fragmentComponent(FragmentModule fragmentModule) {
    // Like activityComponent, no instance is cached, so each call builds a new fragment
    // subcomponent.
    return new FragmentComponentImpl(fragmentModule);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public ConfigPersistentComponent build() {
      // An AppComponent must be supplied before build(). Without it, this throws
      // IllegalStateException naming the missing type.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerConfigPersistentComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      // Null is rejected here, so a missing component is caught at build() and a null one here.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Injects the main-screen list fragments when they are attached through a FragmentModule. Each
   * adapter gets the Activity that the module supplies.
   */
  private final class FragmentComponentImpl implements FragmentComponent {
    private final FragmentModule fragmentModule;

    private FragmentComponentImpl(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
    }

    private AllAppAdapter getAllAppAdapter() {
      // Each call builds a new adapter, so two injections of the same fragment replace the adapter
      // rather than share it.
      return new AllAppAdapter(FragmentModule_ProvideActivityFactory.proxyProvideActivity(this.fragmentModule));
    }

    private LockAppAdapter getLockAppAdapter() {
      return new LockAppAdapter(FragmentModule_ProvideActivityFactory.proxyProvideActivity(this.fragmentModule));
    }

    @Override
    public void inject(AllAppFragment allAppFragment) {
      injectAllAppFragment(allAppFragment);
    }

    @Override
    public void inject(LockAppFragment lockAppFragment) {
      injectLockAppFragment(lockAppFragment);
    }

    @Override
    public void inject(ProFragment proFragment) {}

    private AllAppFragment injectAllAppFragment(AllAppFragment instance) {
      AllAppFragment_MembersInjector.injectAllAppAdapter(instance, this.getAllAppAdapter());
      return instance;
    }

    private LockAppFragment injectLockAppFragment(LockAppFragment instance) {
      LockAppFragment_MembersInjector.injectLockAppAdapter(instance, this.getLockAppAdapter());
      return instance;
    }
  }

  /**
   * Per-activity injector. Activities pass themselves in, and the matching overload below sets
   * their fields from objects built with activityModule and the outer appComponent.
   */
  private final class ActivityComponentImpl implements ActivityComponent {
    private final ActivityModule activityModule;

    private ActivityComponentImpl(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
    }

    private LockAppPresenter getLockAppPresenter() {
      // A null Application from AppComponent raises an exception with this message instead of
      // reaching the presenter.
      return new LockAppPresenter(Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method"));
    }

    private PagerAdapter getPagerAdapter() {
      // The pager adapter is built on the FragmentManager that activityModule provides.
      return new PagerAdapter(ActivityModule_ProviderFragmentManagerFactory.proxyProviderFragmentManager(this.activityModule));
    }

    private AllAppAdapter getAllAppAdapter() {
      return new AllAppAdapter(ActivityModule_ProvideActivityFactory.proxyProvideActivity(this.activityModule));
    }

    private AllAppFragment getAllAppFragment() {
      // Fragments built for MainActivity are injected on this activity path. Their adapters use
      // the activity module's Activity, not a FragmentModule.
      return injectAllAppFragment(AllAppFragment_Factory.newAllAppFragment());
    }

    private LockAppAdapter getLockAppAdapter() {
      return new LockAppAdapter(ActivityModule_ProvideActivityFactory.proxyProvideActivity(this.activityModule));
    }

    private LockAppFragment getLockAppFragment() {
      return injectLockAppFragment(LockAppFragment_Factory.newLockAppFragment());
    }

    private ListAppSearchAdapter getListAppSearchAdapter() {
      return new ListAppSearchAdapter(ActivityModule_ProvideActivityFactory.proxyProvideActivity(this.activityModule));
    }

    private ImageSecurityAdapter getImageSecurityAdapter() {
      return new ImageSecurityAdapter(ActivityModule_ProvideActivityFactory.proxyProvideActivity(this.activityModule));
    }

    private ScreenLockAppAdapter getScreenLockAppAdapter() {
      return new ScreenLockAppAdapter(ActivityModule_ProvideActivityFactory.proxyProvideActivity(this.activityModule));
    }

    @Override
    public void inject(CameraActivity cameraActivity) {}

    @Override
    public void inject(SettingActivity settingActivity) {
      injectSettingActivity(settingActivity);
    }

    @Override
    public void inject(LockAppActivity lockAppActivity) {
      injectLockAppActivity(lockAppActivity);
    }

    @Override
    public void inject(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }

    @Override
    public void inject(PatternLockActivity patternLockActivity) {
      injectPatternLockActivity(patternLockActivity);
    }

    @Override
    public void inject(SearchActivity searchActivity) {
      injectSearchActivity(searchActivity);
    }

    @Override
    public void inject(SetPinCodeActivity setPinCodeActivity) {}

    @Override
    public void inject(SplashActivity splashActivity) {}

    @Override
    public void inject(ThemeActivity themeActivity) {}

    @Override
    public void inject(ImageIntruderSelfieActivity imageIntruderSelfieActivity) {
      injectImageIntruderSelfieActivity(imageIntruderSelfieActivity);
    }

    @Override
    public void inject(ScreenLockAppActivity screenLockAppActivity) {
      injectScreenLockAppActivity(screenLockAppActivity);
    }

    private SettingActivity injectSettingActivity(SettingActivity instance) {
      // A new SettingPresenter is created on each injection, so presenter state does not outlive
      // one inject call.
      SettingActivity_MembersInjector.injectSettingPresenter(instance, new SettingPresenter());
      return instance;
    }

    private LockAppActivity injectLockAppActivity(LockAppActivity instance) {
      // The lock presenter gets the Application from the app component, through
      // getLockAppPresenter above.
      LockAppActivity_MembersInjector.injectPresenter(instance, getLockAppPresenter());
      return instance;
    }

    private AllAppFragment injectAllAppFragment(AllAppFragment instance) {
      AllAppFragment_MembersInjector.injectAllAppAdapter(instance, this.getAllAppAdapter());
      return instance;
    }

    private LockAppFragment injectLockAppFragment(LockAppFragment instance) {
      LockAppFragment_MembersInjector.injectLockAppAdapter(instance, this.getLockAppAdapter());
      return instance;
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      // MainActivity receives a pager adapter and three fragments. The all-apps and locked-apps
      // fragments arrive already injected with their adapters, and the fourth is a plain
      // ProFragment.
      MainActivity_MembersInjector.injectAdapter(instance, this.getPagerAdapter());
      MainActivity_MembersInjector.injectAllAppFragment(instance, this.getAllAppFragment());
      MainActivity_MembersInjector.injectLockAppFragment(instance, this.getLockAppFragment());
      // Built with its constructor only. It receives no further injection on this path.
      MainActivity_MembersInjector.injectProFragment(instance, new ProFragment());
      return instance;
    }

    private PatternLockActivity injectPatternLockActivity(PatternLockActivity instance) {
      PatternLockActivity_MembersInjector.injectPatternLockPresenter(instance, new PatternLockPresenter());
      return instance;
    }

    private SearchActivity injectSearchActivity(SearchActivity instance) {
      // The search adapter is given the module's Activity, and a fresh SearchPresenter is created
      // alongside it.
      SearchActivity_MembersInjector.injectListAppSearchAdapter(instance, this.getListAppSearchAdapter());
      SearchActivity_MembersInjector.injectSearchPresenter(instance, new SearchPresenter());
      return instance;
    }

    private ImageIntruderSelfieActivity injectImageIntruderSelfieActivity(
        ImageIntruderSelfieActivity instance
    ) {
      // The selfie adapter gets the same Activity instance the module supplies to every adapter
      // here.
      ImageIntruderSelfieActivity_MembersInjector.injectImageSecurityAdapter(instance, getImageSecurityAdapter());
      return instance;
    }

    private ScreenLockAppActivity injectScreenLockAppActivity(ScreenLockAppActivity instance) {
      // As with the other activities, each call creates a new ScreenLockAppAdapter.
      ScreenLockAppActivity_MembersInjector.injectScreenLockAppAdapter(instance, this.getScreenLockAppAdapter());
      return instance;
    }
  }
}
