/*
 * Holds filter titles, list request keys, sort labels and type values for artwork lists, and turns
 * chosen filters into Chinese display labels. handlerParams reads a whole parameter map, while
 * handlerUrlParams formats one key and its value taken from a URL. Both join the price and size
 * bounds into one range label. They treat a lower bound of "0" as "below" and an upper bound equal
 * to Integer.MAX_VALUE as "above".
 */
package com.soltevik.android.contant;

import java.util.HashMap;
import java.util.Map;

public class ConstantsParams {
    /**分类筛选条件*/
    public static final String TITLE_CATEGORY = "作品类别";
    public static final String TITLE_COLOR = "颜色";
    public static final String TITLE_STYLE = "风格";
    public static final String TITLE_THEME = "题材";
    public static final String TITLE_ARTIST = "艺术家";
    public static final String TITLE_AREA = "呈现空间";
    public static final String TITLE_SIZE = "尺寸";
    public static final String TITLE_PRICE = "价格";
    public static final String TITLE_SHAPE = "形状";
    public static final String IS_COLLECT = "IsCollect";

    /**路由列表请求字段*/
    public static final String KEY_WORD = "keyword";
    public static final String CATEGORY = "category";
    public static final String COLOR = "color";
    public static final String SHAPE = "shape";
    public static final String STYLE = "style";
    public static final String THEME = "theme";
    public static final String AREA = "area";
    public static final String MIN_SIZE = "minSize";
    public static final String MAX_SIZE = "maxSize";
    /**
     * This key and MIN_MAX_PRICE are the output keys under which the two handlers store the
     * combined range labels.
     */
    public static final String MIN_MAX_SIZE = "minSize-maxSize";
    public static final String MIN_PRICE = "minPrice";
    public static final String MAX_PRICE = "maxPrice";
    public static final String MIN_MAX_PRICE = "minPrice-maxPrice";
    public static final String ARTIST_NAME = "artistname";
    public static final String ORDER = "order";
    public static final String TYPE = "type";
    public static final String ROW = "row";
    public static final String SKIP = "skip";
    public static final String AGENT_CODE = "agentCode";
    public static final String DEFAULT_CODE = "defaultCode";

    /***排序列表 参数*/
    public static final String ORDER_DEFAULT = "Default";
    public static final String ORDER_TIME_DESC = "上架时间升序";
    public static final String ORDER_TIME_ASC = "上架时间降序";
    public static final String ORDER_PRICE_DESC = "价格升序";
    public static final String ORDER_PRICE_ASC = "价格降序";
    public static final String ORDER_HOT_ASC = "关注度降序";

    public static final String TYPE_ORIGINAL = "Original";
    public static final String TYPE_PRINT = "Print";
    public static final String TYPE_COLLECTION = "Collection";


    /**筛选条件参数转换为中文*/
    public static Map<String,String> handlerParams(Map<String, Object> params){
        // Only keyword, price, size, artist name, color, shape, style, theme and category are
        // carried over, so keys such as order, row or skip are dropped. Each value becomes a
        // string through toString.
        Map<String,String> mapPaams=new HashMap<>();
        if(params.containsKey(KEY_WORD)) mapPaams.put(KEY_WORD,params.get(KEY_WORD).toString());
        if(params.containsKey(MIN_PRICE) && params.containsKey(MAX_PRICE)){
            // A price label is made only when both bounds are present: minPrice 100 and maxPrice
            // 500 give "￥100-￥500", and 0 with 500 gives "￥500以下".
            String priceString="￥"+params.get(MIN_PRICE).toString()+"-￥"+params.get(MAX_PRICE).toString();
            if(params.get(MIN_PRICE).toString().equals("0")){
                priceString="￥"+params.get(MAX_PRICE).toString()+"以下";
            }
            // This check runs after the zero check, so when both apply the open upper bound wins:
            // 0 and 2147483647 give "￥0以上".
            if(params.get(MAX_PRICE).toString().equals(String.valueOf(Integer.MAX_VALUE))){
                priceString="￥"+params.get(MIN_PRICE).toString()+"以上";
            }
            mapPaams.put(MIN_MAX_PRICE,priceString);
        }
        if(params.containsKey(MIN_SIZE) && params.containsKey(MAX_SIZE)){
            // Size follows the same rules as price but with a cm suffix: 50 and 120 give
            // "50cm-120cm", and 0 and 120 give "120cm以下".
            String sizeString=params.get(MIN_SIZE).toString()+"cm-"+params.get(MAX_SIZE).toString()+"cm";
            if(params.get(MIN_SIZE).toString().equals("0")){
                sizeString=params.get(MAX_SIZE).toString()+"cm以下";
            }
            if(params.get(MAX_SIZE).toString().equals(String.valueOf(Integer.MAX_VALUE))){
                sizeString=params.get(MIN_SIZE).toString()+"cm以上";
            }
            mapPaams.put(MIN_MAX_SIZE,sizeString);
        }
        if(params.containsKey(ARTIST_NAME)) mapPaams.put(ARTIST_NAME,params.get(ARTIST_NAME).toString());
        if(params.containsKey(COLOR)) mapPaams.put(COLOR,params.get(COLOR).toString());
        // Shape values get the suffix 形 appended.
        if(params.containsKey(SHAPE)) mapPaams.put(SHAPE,params.get(SHAPE).toString()+"形");
        if(params.containsKey(STYLE)) mapPaams.put(STYLE,params.get(STYLE).toString());
        if(params.containsKey(THEME)) mapPaams.put(THEME,params.get(THEME).toString());
        if(params.containsKey(CATEGORY)) mapPaams.put(CATEGORY,params.get(CATEGORY).toString());
        return mapPaams;
    }

    public static String handlerUrlParams(String key,String value){
        // A value without a hyphen comes back unchanged, whatever the key.
        String resultValue=value;
        if(value.contains("-")){
            // 区间值仅对价格和尺寸转换，其他键返回空串
            resultValue="";
            // A value such as "100-500" splits into "100" and "500", which gives "￥100-￥500" for
            // the price key.
            String[] values=value.split("-");
            if(key.equals(MIN_MAX_PRICE)){
                resultValue="￥"+values[0]+"-￥"+values[1];
                if(values[0].equals("0")){
                    resultValue="￥"+values[1]+"以下";
                }
                // As in handlerParams, the upper-bound check runs last and overrides the zero
                // case.
                if(values[1].equals(String.valueOf(Integer.MAX_VALUE))){
                    resultValue="￥"+values[0]+"以上";
                }
            }
            if(key.equals(MIN_MAX_SIZE)){
                resultValue=values[0]+"cm-"+values[1]+"cm";
                if(values[0].equals("0")){
                    resultValue=values[1]+"cm以下";
                }
                if(values[1].equals(String.valueOf(Integer.MAX_VALUE))){
                    resultValue=values[0]+"cm以上";
                }
            }
        }
        return resultValue;
    }
}
