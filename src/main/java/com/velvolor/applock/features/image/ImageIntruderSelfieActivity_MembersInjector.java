/*
 * injectMembers takes one adapter from the Provider per call and passes it to the static
 * injectImageSecurityAdapter. That method writes the activity's package-private field directly,
 * and it can also be called on its own with any adapter. create only wraps the constructor.
 */
package com.velvolor.applock.features.image;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets ImageIntruderSelfieActivity's injected adapter field from its Provider.
 */
public final class ImageIntruderSelfieActivity_MembersInjector
    implements MembersInjector<ImageIntruderSelfieActivity> {
  private final Provider<ImageSecurityAdapter> imageSecurityAdapterProvider;

  public ImageIntruderSelfieActivity_MembersInjector(
      Provider<ImageSecurityAdapter> imageSecurityAdapterProvider) {
    this.imageSecurityAdapterProvider = imageSecurityAdapterProvider;
  }

  public static MembersInjector<ImageIntruderSelfieActivity> create(
      Provider<ImageSecurityAdapter> imageSecurityAdapterProvider) {
    return new ImageIntruderSelfieActivity_MembersInjector(imageSecurityAdapterProvider);
  }

  @Override
  public void injectMembers(ImageIntruderSelfieActivity instance) {
    // Whether this is a new or a shared adapter is up to the Provider's binding.
    injectImageSecurityAdapter(instance, imageSecurityAdapterProvider.get());
  }

  public static void injectImageSecurityAdapter(ImageIntruderSelfieActivity instance,
      ImageSecurityAdapter imageSecurityAdapter) {
    instance.imageSecurityAdapter = imageSecurityAdapter;
  }
}
