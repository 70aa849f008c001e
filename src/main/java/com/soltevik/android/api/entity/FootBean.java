/*
 * A list row that carries only a type and an index; its own Index copy is what getIndex reports,
 * and setIndex leaves the base value unchanged.
 */
package com.soltevik.android.api.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class FootBean extends BaseMultipleItem implements Serializable,MultiItemEntity {
    private int Index;

    public FootBean(int type, int index){
        super(type,index);
        this.Index=index;
    }

    @Override
    public int getIndex() {
        return Index;
    }

    public void setIndex(int Index) {
        this.Index = Index;
    }
}
