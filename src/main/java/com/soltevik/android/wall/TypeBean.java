package com.soltevik.android.wall;

/**
 * Element type of the distance lists in ChooseDistanceActivity and CDistanceActivity; they read
 * nothing from it.
 */
public class TypeBean {
}
