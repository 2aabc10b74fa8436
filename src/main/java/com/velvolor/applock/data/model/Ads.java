/*
 * Empty class with no fields or methods; it carries no data.
 */
package com.velvolor.applock.data.model;

public class Ads {
}
