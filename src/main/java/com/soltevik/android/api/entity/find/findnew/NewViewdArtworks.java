/*
 * Declares an empty class with no fields or methods.
 */
package com.soltevik.android.api.entity.find.findnew;

public class NewViewdArtworks {
}
