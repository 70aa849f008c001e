/*
 * Adds nothing to ArtWorksBean. It is a distinct element type for LovedResponse lists.
 */
package com.soltevik.android.my.collect.bean;

import com.soltevik.android.home.bean.ArtWorksBean;

import java.io.Serializable;

public class LovedBean extends ArtWorksBean implements Serializable{
}
