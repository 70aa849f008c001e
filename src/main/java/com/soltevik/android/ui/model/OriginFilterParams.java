/*
 * Response model for filter conditions: a success flag, a message, a result code and a list of
 * BodyBean groups. Each group has a display name, a name, a value type and a list of ParamsBean
 * options. Each option carries display text, a value and a preview image URL, plus client-side
 * fields for selected state, two resource ids and a display type. Both nested types implement
 * Serializable; the outer class does not.
 */
package com.soltevik.android.ui.model;

import java.io.Serializable;
import java.util.List;

/**
 * 原画筛选的条件参数
 */

public class OriginFilterParams {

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
     * Java serialization of a group also walks its Params list, so the list implementation and
     * every element in it must be serializable.
     */
    public static class BodyBean implements Serializable{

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
         * Options are built from response data, while isChoosed, resourceId, selectResId and
         * displayType are filled in afterwards by the client.
         */
        public static class ParamsBean implements Serializable{

            private String DisplayName;
            private String Value;
            private String PreviewImgUrl;

            /**
             * Public and also reachable through isChoosed and setChoosed, so both routes read and
             * write the same flag, which starts as false.
             */
            public boolean isChoosed;
            /**
             * resourceId and selectResId stay 0 until set, and a 0 can't be told apart from a
             * value that was never assigned.
             */
            private int resourceId;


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

            public boolean isChoosed() {
                return isChoosed;
            }

            public void setChoosed(boolean choosed) {
                isChoosed = choosed;
            }

            public int getResourceId() {
                return resourceId;
            }

            public void setResourceId(int resourceId) {
                this.resourceId = resourceId;
            }

            private int selectResId;

            public int getSelectResId() {
                return selectResId;
            }

            public void setSelectResId(int selectResId) {
                this.selectResId = selectResId;
            }

            /**
             * Null until setDisplayType is called, so readers must expect null.
             */
            private String displayType;

            public String getDisplayType() {
                return displayType;
            }

            public void setDisplayType(String displayType) {
                this.displayType = displayType;
            }
        }
    }
}
