/*
 * Holds an original-art response: Succeed, Msg and ResultCode, and a Body list of sections. Each
 * BodyBean section has a DisplayName, Name, ValueType and a Params list of options, and each
 * option carries a DisplayName, a Value and a PreviewImgUrl. MulOriginalArt wraps these sections,
 * options and banner lists as list cells. Fields keep Java defaults until set, and no accessor
 * checks its input.
 */
package com.soltevik.android.api.entity.category;

import java.util.List;

public class OriginalArt {

    private boolean Succeed;
    private String Msg;
    private String ResultCode;
    private List<BodyBean> Body;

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
     * Unlike FilterParams.BodyBean, this section has no Index and is not Serializable.
     */
    public static class BodyBean {

        private String DisplayName;
        private String Name;
        private String ValueType;
        /**
         * Inside BodyBean the name ParamsBean resolves to the nested
         * OriginalArt.BodyBean.ParamsBean, not the top-level category ParamsBean, so these entries
         * have no selection state or resource ids.
         */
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
         * Three string fields only, each null until set, so callers check Value and PreviewImgUrl
         * before using them.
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
