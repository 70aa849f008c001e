/*
 * Adds nothing to ArtWorksBean; it only names a separate type for LovedResponse entries and marks
 * it Serializable.
 */
package com.soltevik.android.api.entity.my.collect;

import com.soltevik.android.home.bean.ArtWorksBean;

import java.io.Serializable;

public class LovedBean extends ArtWorksBean implements Serializable {

}
