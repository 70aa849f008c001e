/*
 * Declares an empty serializable type with no fields or methods.
 */
package com.soltevik.android.api.entity.works;

import java.io.Serializable;

public class FrameBeans implements Serializable {
}
