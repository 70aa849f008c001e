/*
 * Supplies TagDataUserCase objects to Dagger: the single factory returned by create builds a new,
 * argument-free use case on every get call.
 */
package com.soltevik.android.homeart.domain;

import dagger.internal.Factory;

public final class TagDataUserCase_Factory implements Factory<TagDataUserCase> {
    @Override
    public TagDataUserCase get() {
        return newInstance();
    }

    public static TagDataUserCase_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static TagDataUserCase newInstance() {
        return new TagDataUserCase();
    }

    /**
     * The holder class puts off creating the shared factory until create first touches INSTANCE.
     */
    private static final class InstanceHolder {
        private static final TagDataUserCase_Factory INSTANCE = new TagDataUserCase_Factory();
    }
}
