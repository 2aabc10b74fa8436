package com.velvolor.applock.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * A custom @Scope annotation to constrain these dependencies to the lifetime of an activity
 * configuration. A component with this scope will survive configuration changes
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ConfigPersistent {

}
