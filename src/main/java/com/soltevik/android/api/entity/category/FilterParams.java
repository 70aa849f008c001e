/*
 * Holds a filter-parameter response: a Succeed flag, Msg and ResultCode, and a Body list of filter
 * sections. Each BodyBean section carries a DisplayName, an Index, a Name, a ValueType and a list
 * of top-level ParamsBean options, and MulFilter pairs a section with one of its options as a list
 * row. Printing the response prints every section and option through their own toString methods.
 */
package com.soltevik.android.api.entity.category;

import java.io.Serializable;
import java.util.List;

public class FilterParams {

    private boolean Succeed;
    private String Msg;
    private String ResultCode;
    private List<BodyBean> Body;

    @Override
    public String toString() {
        // Body is appended through List.toString, which calls BodyBean.toString and in turn
        // ParamsBean.toString, so one call prints the whole tree; a null Body prints as Body=null.
        return "FilterParams{" +
                "Succeed=" + Succeed +
                ", Msg='" + Msg + '\'' +
                ", ResultCode='" + ResultCode + '\'' +
                ", Body=" + Body +
                '}';
    }

    public boolean isSucceed() {
        return Succeed;
    }

    public void setSucceed(boolean Succeed) {
        this.Succeed = Succeed;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public String getResultCode() {
        return ResultCode;
    }

    public void setResultCode(String ResultCode) {
        this.ResultCode = ResultCode;
    }

    public List<BodyBean> getBody() {
        return Body;
    }

    public void setBody(List<BodyBean> Body) {
        this.Body = Body;
    }

    /**
     * Only the section is Serializable, not the outer response; Java serialization of a section
     * succeeds only if the list stored in Params is itself serializable, since ParamsBean already
     * implements Serializable.
     */
    public static class BodyBean implements Serializable{

        private String DisplayName;
        /**
         * Index is an int, so an unset value reads as 0; nothing here sorts sections by it.
         */
        private int Index;
        private String Name;
        private String ValueType;
        private List<ParamsBean> Params;

        @Override
        public String toString() {
            return "BodyBean{" +
                    "DisplayName='" + DisplayName + '\'' +
                    ", Index=" + Index +
                    ", Name='" + Name + '\'' +
                    ", ValueType='" + ValueType + '\'' +
                    ", Params=" + Params +
                    '}';
        }

        public String getDisplayName() {
            return DisplayName;
        }

        public void setDisplayName(String DisplayName) {
            this.DisplayName = DisplayName;
        }

        public int getIndex() {
            return Index;
        }

        public void setIndex(int Index) {
            this.Index = Index;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getValueType() {
            return ValueType;
        }

        public void setValueType(String ValueType) {
            this.ValueType = ValueType;
        }

        public List<ParamsBean> getParams() {
            return Params;
        }

        public void setParams(List<ParamsBean> Params) {
            this.Params = Params;
        }
    }
}
