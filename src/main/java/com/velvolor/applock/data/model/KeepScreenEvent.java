/*
 * Holds no fields or methods, so an instance carries only its type.
 */
package com.velvolor.applock.data.model;

public class KeepScreenEvent {
}
