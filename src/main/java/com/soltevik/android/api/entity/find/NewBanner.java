/*
 * Declares a type with no fields or methods, so instances carry no data.
 */
package com.soltevik.android.api.entity.find;

public class NewBanner {
}
