/*
 * Response model with the same shape as the filter parameters, a success flag, message, result
 * code and BodyBean list, that also serves as a row in a sectioned list by implementing
 * SectionEntity from com.chad.library. The header constructor makes a title row with its text. The
 * ParamsBean constructor makes an item row whose payload t holds that option, with isHeader left
 * false. Rows built by either constructor leave the response fields unset.
 */
package com.soltevik.android.ui.model;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

public class OriginalArt implements SectionEntity {

    private boolean Succeed;
    private String Msg;
    private String ResultCode;
    private List<BodyBean> Body;

    /**
     * isHeader() returns this flag; rows built from a ParamsBean keep the default false, so they
     * count as items.
     */
    public boolean isHeader;
    public String header;
    /**
     * Typed as Object, so readers must cast it back to BodyBean.ParamsBean. Header rows leave it
     * null.
     */
    public Object t;

    public OriginalArt(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
    }

    public OriginalArt(BodyBean.ParamsBean p) {
        this.t = p;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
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

    public static class BodyBean {

        private String DisplayName;
        private String Name;
        private String ValueType;
        private List<ParamsBean> Params;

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

        /**
         * Unlike the matching option type in OriginFilterParams, this one holds only the three
         * response fields and is not Serializable.
         */
        public static class ParamsBean {

            private String DisplayName;
            private String Value;
            private String PreviewImgUrl;


            public String getDisplayName() {
                return DisplayName;
            }

            public void setDisplayName(String DisplayName) {
                this.DisplayName = DisplayName;
            }

            public String getValue() {
                return Value;
            }

            public void setValue(String Value) {
                this.Value = Value;
            }

            public String getPreviewImgUrl() {
                return PreviewImgUrl;
            }

            public void setPreviewImgUrl(String PreviewImgUrl) {
                this.PreviewImgUrl = PreviewImgUrl;
            }
        }
    }
}
