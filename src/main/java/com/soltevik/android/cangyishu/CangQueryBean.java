/*
 * One query group read from the response's Body array: a display name, an internal name and its
 * parameter items. Its fields are public and have matching getters and setters, so fastjson fills
 * them by name, and it is Serializable for Java serialization.
 */
package com.soltevik.android.cangyishu;

import com.soltevik.android.api.entity.cangyishu.CangQueryItemBean;
import java.io.Serializable;
import java.util.List;

public class CangQueryBean implements Serializable{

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

    /**
     * Params is printed through the list's own toString, so each item appears in its class's
     * format.
     */
    @Override
    public String toString() {
        return "CangQueryBean{" +
                "DisplayName='" + DisplayName + '\'' +
                ", Name='" + Name + '\'' +
                ", Params=" + Params +
                '}';
    }
}
