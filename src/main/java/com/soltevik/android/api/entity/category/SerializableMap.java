package com.soltevik.android.api.entity.category;

import java.io.Serializable;
import java.util.Map;

/**
 * Carries the filter screen's two maps through an Intent or Bundle: the query values (paramsMap) and
 * the shown names of the chosen filters (valueDisAndBodyDisMap). The maps put in must be
 * serializable (HashMap, LinkedHashMap).
 */
public class SerializableMap implements Serializable {
    private Map<String, Object> paramsMap;
    private Map<String, String> valueDisAndBodyDisMap;

    public Map<String, Object> getParamsMap() {
        return paramsMap;
    }

    public void setParamsMap(Map<String, Object> paramsMap) {
        this.paramsMap = paramsMap;
    }

    public Map<String, String> getValueDisAndBodyDisMap() {
        return valueDisAndBodyDisMap;
    }

    public void setValueDisAndBodyDisMap(Map<String, String> valueDisAndBodyDisMap) {
        this.valueDisAndBodyDisMap = valueDisAndBodyDisMap;
    }
}
