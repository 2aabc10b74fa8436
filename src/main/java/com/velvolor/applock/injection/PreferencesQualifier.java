/*
 * Qualifier for telling preference-related bindings apart in injection.
 */
package com.velvolor.applock.injection;

import javax.inject.Qualifier;

@Qualifier
public @interface PreferencesQualifier {

}
