/*
 * Holds one print entry: a link, a title, a summary and a list of ParamsBean values. The item type
 * and index go to the PrintMultipleItem constructor, and the index is also kept in this class's
 * own field.
 */
package com.soltevik.android.api.entity.prints;

import com.soltevik.android.api.entity.category.ParamsBean;

import java.io.Serializable;
import java.util.List;

public class PrintsParmasBean extends PrintMultipleItem implements Serializable {

    private String Url;
    private int Index;
    private String Title;
    private String Summary;
    private List<ParamsBean> Params;

    public PrintsParmasBean(int itemType,int index,String url, String title, String summary, List<ParamsBean> params) {
        super(itemType,index);
        this.Index =index;
        this.Url = url;
        this.Title = title;
        this.Summary = summary;
        this.Params = params;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    /**
     * Overridden to read this class's own Index. setIndex writes only that field, never the value
     * first passed to the parent constructor.
     */
    @Override
    public int getIndex() {
        return Index;
    }

    public void setIndex(int index) {
        Index = index;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getSummary() {
        return Summary;
    }

    public void setSummary(String summary) {
        Summary = summary;
    }

    public List<ParamsBean> getParams() {
        return Params;
    }

    public void setParams(List<ParamsBean> params) {
        Params = params;
    }
}
