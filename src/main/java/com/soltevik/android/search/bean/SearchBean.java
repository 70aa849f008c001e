package com.soltevik.android.search.bean;

import java.io.Serializable;

/**
 * One search result, an artist or an artwork; type says which ("artist" or "artwork"). The full
 * results list sorts them together by the time they were put up.
 */
public abstract class SearchBean implements Serializable {

    private static final long serialVersionUID = 1L;

    public String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public abstract String getPutawayTime();

    public abstract void setPutawayTime(String putawayTime);
}
