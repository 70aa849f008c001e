/*
 * Describes one filter group from the query options reply: a display label, a Name key and a list
 * of selectable CangQueryItemBean values. CangQueryCallback builds these from the Body array, and
 * fastjson binds the nested Params list in the same pass.
 */
package com.soltevik.android.api.entity.cangyishu;

import java.io.Serializable;
import java.util.List;

public class CangQueryBean implements Serializable {

    public String DisplayName;
    public String Name;
    public List<CangQueryItemBean> Params;

    public String getDisplayName() {
        return DisplayName;
    }

    public void setDisplayName(String DisplayName) {
        this.DisplayName = DisplayName;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public List<CangQueryItemBean> getParams() {
        return Params;
    }

    public void setParams(List<CangQueryItemBean> Params) {
        this.Params = Params;
    }

    @Override
    public String toString() {
        return "CangQueryBean{" +
                "DisplayName='" + DisplayName + '\'' +
                ", Name='" + Name + '\'' +
                ", Params=" + Params +
                '}';
    }
}
