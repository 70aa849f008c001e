package com.soltevik.android.framework.activity;

/**
 * Base of the stand-alone web pages; the same screen template as BaseActivity.
 */
public abstract class Base2Activity extends BaseActivity {
}
