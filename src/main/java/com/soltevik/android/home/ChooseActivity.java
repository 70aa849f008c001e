/*
 * Runs the artwork filter screen: each filter group (price, size, area, category, theme, style,
 * color, shape) is a grid, and tapping an item puts a matching tag chip into a flow layout at the
 * top, with at most one chip per filter key. Two shared collections hold the state: lists has one
 * single-entry map per chip, in the same order as the chips, and map_position records which grid
 * position each key has selected. Tapping the selected item again, or tapping a chip, removes the
 * chip and clears the grid highlight. A search box adds a keyword chip and two price fields build
 * price chips. The OK button returns every key/value pair to the caller.
 */
package com.soltevik.android.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltevik.android.R;
import com.soltevik.android.application.GoogleManager;
import com.soltevik.android.framework.activity.BaseActivity;
import com.soltevik.android.framework.db.ArtworkQueryParamsBean;
import com.soltevik.android.home.adapter.GridViewImgAdapter;
import com.soltevik.android.home.adapter.GridViewTextAdapter;
import com.soltevik.android.home.fragment.GouYiShuFragment;
import com.soltevik.android.util.DensityUtil;
import com.soltevik.android.util.LogUtil;
import com.soltevik.android.util.StringUtil;
import com.soltevik.android.view.MyGridView;
import com.soltevik.android.view.MyScrollView;
import com.soltevik.android.view.TextViewForPingFang;
import com.soltevik.android.view.XCFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The activity itself is the listener for grid item clicks, scroll changes and focus changes.
 * Clicks on plain views are handled in onClickEvent.
 */
public class ChooseActivity extends BaseActivity implements AdapterView.OnItemClickListener, MyScrollView.OnScrollListener, View.OnFocusChangeListener {
    /**
     * These icons expand a group: tapping one hides it and swaps the group's short list for the
     * full array.
     */
    private ImageView activity_choose_iv_price, activity_choose_iv_size, activity_choose_iv_space, activity_choose_iv_fenlei, activity_choose_iv_style,
            activity_choose_iv_topic;
    /**
     * Every one of these grids sends its taps to onItemClick, which tells them apart by view id.
     */
    private MyGridView activity_choose_price_gridview, activity_choose_size_gridview, activity_choose_space_gridview, activity_choose_fenlei_gridview,
            activity_choose_topic_gridview, activity_choose_color_gridview, activity_choose_shape_gridview, activity_choose_style_gridview;
    /**
     * Query parameters held by the application. When they are null, the label arrays come from
     * ConstantForFilter instead.
     */
    private ArtworkQueryParamsBean queryParmas;
    /**
     * Labels for the area, category, style and theme grids. A grid position indexes straight into
     * these arrays, because each adapter shows either a prefix of the array or the whole array.
     */
    private String[] areas, categories, styles, themes;
    /**
     * Text-grid adapters. changeView drives their highlight through setSelection and setType.
     */
    private GridViewTextAdapter adapter_price, adapter_size, adapter_space, adapter_fenlei, adapter_topic, adapter_style;
    /**
     * Image-grid adapters for color and shape. Their highlight is set directly rather than through
     * changeView.
     */
    private GridViewImgAdapter adapter_color, adapter_shape;
    /**
     * These tag strings are the keys used in lists and map_position, and they are sent as the
     * "key" values of the OK result.
     */
    private String GUANJIAN_TAG = "keyword";
    private String COLOR_TAG = "color";
    private String SHAPE_TAG = "shape";
    private String SIZE_TAG = "size";
    private String SPACE_TAG = "area";
    private String FENLEI_TAG = "category";
    private String TOPIC_TAG = "theme";
    /**
     * Public and static, so other classes can refer to the style key without an instance.
     */
    public final static String STYLE_TAG = "style";
    private static String PRICE_TAG = "price";
    /**
     * Price labels in grid order. onItemClick reads priceList[position] for the chip text.
     */
    private String[] priceList = {"2000以下", "2000-8000", "8000-15000", "15000-30000", "30000以上"};
    private String[] sizeList = {"50cm以下", "50cm-100cm", "100cm-150cm", "150cm-200cm", "200cm以上"};
    /**
     * Shape labels. They run parallel to shapeList, five entries each, so one position picks both
     * the icon and the chip text.
     */
    private String[] shapeTextLists = {"方", "横", "竖", "圆", "不规则"};
    /**
     * Color labels, parallel to colorList and colorBgList (sixteen entries each). The same
     * position gives the chip text, the grid swatch and the chip background.
     */
    private String[] colorTextLists = {"淡粉红色", "红色", "土黄色", "黄色", "青色", "紫色", "灰色", "白色", "粉红色", "棕色", "橙色", "绿色",
            "深黄绿色", "蓝色", "多彩", "黑色"};
    private int[] shapeList = {R.drawable.soltevik_filter_fangxing_normal, R.drawable.soltevik_filter_changfangxing_normal,
            R.drawable.soltevik_filter_shuchangfangxing_normal, R.drawable.soltevik_buyart_filter_circularity_normal,
            R.drawable.soltevik_filter_buguize_normal};
    /**
     * Swatch resources handed to the color grid adapter. Most are color resources, and two entries
     * are drawables.
     */
    private int[] colorList = {R.color.filter_01, R.color.filter_02,
            R.color.filter_03, R.color.filter_04, R.color.filter_05,
            R.color.filter_06, R.color.filter_07, R.drawable.soltevik_filter_white_black,
            R.color.filter_09,
            R.color.filter_10, R.color.filter_11,
            R.color.filter_12, R.color.filter_13, R.color.filter_14,
            R.drawable.soltevik_filter_filter_colors,
            R.color.filter_16};
    /**
     * Chip backgrounds for color tags, indexed by the same position as colorTextLists.
     */
    private int [] colorBgList = {R.drawable.filter_01,R.drawable.filter_02,R.drawable.filter_03,R.drawable.filter_04,R.drawable.filter_05,R.drawable.filter_06,
    R.drawable.filter_07,R.drawable.textview_circle_bg,R.drawable.filter_09,R.drawable.filter_10,R.drawable.filter_11,R.drawable.filter_12,R.drawable.filter_13,R.drawable.filter_14,R.drawable.textview_circle_bg,R.drawable.filter_16
    };
    /**
     * Hint text shown while no chip exists. It is hidden whenever a chip is added and shown again
     * when lists becomes empty.
     */
    private TextView activity_choose_tib_top_ll_tv_tips;
    /**
     * The search box and the min/max price inputs. The price inputs drive their chip through the
     * two TextWatchers.
     */
    private EditText activity_choose_top_et, activity_choose_price_et_min, activity_choose_price_et_max;
    private TextViewForPingFang activity_choose_tv_cancle, activity_choose_tv_ok;
    /**
     * Reports scrollY to onScroll, which decides where the chip layout is attached.
     */
    private MyScrollView activity_choose_scrollview;
    // 增加一个标签
    private XCFlowLayout activity_choose_tib_top;
    /**
     * The inline container and the pinned container. onScroll moves the chip flow layout between
     * them, so it has exactly one parent at a time.
     */
    private LinearLayout activity_choose_tib_top_ll, activity_choose_replace_ll_xuanfu;
    /**
     * 存储标签的List集合
     */
    public ArrayList<HashMap<String, String>> lists = new ArrayList<HashMap<String, String>>();
    /**
     * 纪录标签所属的Adapter中item的位置
     */
    public ArrayList<HashMap<String, android.R.integer>> lists_position = new ArrayList<HashMap<String, android.R.integer>>();
    /**
     * Maps a filter key to the grid position selected for it, stored as a decimal string. Example:
     * picking the third style gives "style" -> "2". Keyword chips and typed price chips are added
     * without an entry here.
     */
    public HashMap<String, String> map_position = new HashMap<String, String>();
    /**
     * Scratch flag shared by setView, setViewForPic and the chip click handlers. Each of them
     * resets it to false after use.
     */
    public boolean isContains = false;
    public String tag = "";
    /**
     * Bottom edge of the top bar, captured in onWindowFocusChanged. onScroll uses it as the scroll
     * threshold for pinning the chips. It stays 0 until the window first gains focus.
     */
    private int bottom;
    /**
     * Top bar views. Only activity_choose_top_rl is measured; the back and search areas get click
     * listeners in initView.
     */
    private RelativeLayout activity_choose_top_rl, activity_choose_top_rl_back,  activity_choose_top_rl_search;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_choose);
    }

    /**
     * Picks the label source for four grids. initView builds the adapters from areas, categories,
     * styles and themes, so these must be set before it runs.
     */
    @Override
    public void dealLogicBeforeInitView() {
        queryParmas = softApplication.getQueryParmas();
        if (queryParmas == null) {
            areas = ConstantForFilter.Area;
            categories = ConstantForFilter.Category;
            styles = ConstantForFilter.Style;
            themes = ConstantForFilter.Theme;
        } else {
            areas = queryParmas.getArea();
            categories = queryParmas.getCategory();
            styles = queryParmas.getStyle();
            themes = queryParmas.getTheme();
        }
    }

    /**
     * Looks up every view, registers listeners and fills the grids.
     */
    @Override
    public void initView() {
        //新控件 集合
        activity_choose_tib_top = (XCFlowLayout) findViewById(R.id.activity_choose_tib_top);
        activity_choose_scrollview = (MyScrollView) findViewById(R.id.activity_choose_scrollview);
        // 标签的Linearlayout
        activity_choose_tib_top_ll = (LinearLayout) findViewById(R.id.activity_choose_tib_top_ll);
        activity_choose_replace_ll_xuanfu = (LinearLayout) findViewById(R.id.activity_choose_replace_ll_xuanfu);

        activity_choose_price_et_min = (EditText) findViewById(R.id.activity_choose_price_et_min);
        activity_choose_price_et_max = (EditText) findViewById(R.id.activity_choose_price_et_max);

        activity_choose_size_gridview = (MyGridView) findViewById(R.id.activity_choose_size_gridview);
        activity_choose_space_gridview = (MyGridView) findViewById(R.id.activity_choose_space_gridview);
        activity_choose_fenlei_gridview = (MyGridView) findViewById(R.id.activity_choose_fenlei_gridview);
        activity_choose_topic_gridview = (MyGridView) findViewById(R.id.activity_choose_topic_gridview);
        activity_choose_price_gridview = (MyGridView) findViewById(R.id.activity_choose_price_gridview);
        activity_choose_color_gridview = (MyGridView) findViewById(R.id.activity_choose_color_gridview);
        activity_choose_shape_gridview = (MyGridView) findViewById(R.id.activity_choose_shape_gridview);
        activity_choose_style_gridview = (MyGridView) findViewById(R.id.activity_choose_style_gridview);



        activity_choose_iv_price = (ImageView) findViewById(R.id.activity_choose_iv_price);
        activity_choose_iv_size = (ImageView) findViewById(R.id.activity_choose_iv_size);
        activity_choose_iv_space = (ImageView) findViewById(R.id.activity_choose_iv_space);
        activity_choose_iv_fenlei = (ImageView) findViewById(R.id.activity_choose_iv_fenlei);
        activity_choose_iv_style = (ImageView) findViewById(R.id.activity_choose_iv_style);
        activity_choose_iv_topic = (ImageView) findViewById(R.id.activity_choose_iv_topic);

        activity_choose_tib_top_ll_tv_tips = (TextView) findViewById(R.id.activity_choose_tib_top_ll_tv_tips);

        activity_choose_top_rl = (RelativeLayout) findViewById(R.id.activity_choose_top_rl);

        activity_choose_top_rl_back = (RelativeLayout)findViewById(R.id.activity_choose_top_rl_back);
        activity_choose_top_rl_search = (RelativeLayout)findViewById(R.id.activity_choose_top_rl_search);
        activity_choose_top_et = (EditText) findViewById(R.id.activity_choose_top_et);
        activity_choose_tv_cancle = (TextViewForPingFang) findViewById(R.id.activity_choose_tv_cancle);
        activity_choose_tv_ok = (TextViewForPingFang) findViewById(R.id.activity_choose_tv_ok);

        activity_choose_top_rl_search.setOnClickListener(this);
        activity_choose_tv_ok.setOnClickListener(this);
        activity_choose_tv_cancle.setOnClickListener(this);
        activity_choose_scrollview.setOnScrollListener(this);
        activity_choose_top_rl_back.setOnClickListener(this);

        // The watchers rebuild the price chip on every keystroke in either field.
        activity_choose_price_et_min.addTextChangedListener(minTextWatcher);
        activity_choose_price_et_max.addTextChangedListener(maxTextWatcher);


        // Size and price grids start with three items and the others with five. The expand icons
        // later replace these with the full arrays.
        adapter_size = new GridViewTextAdapter(this);
        adapter_size.setData(getThreeDate(sizeList));
        activity_choose_size_gridview.setAdapter(adapter_size);
        adapter_space = new GridViewTextAdapter(this);
        adapter_space.setData(getFiveDate(areas));
        activity_choose_space_gridview.setAdapter(adapter_space);
        adapter_fenlei = new GridViewTextAdapter(this);
        adapter_fenlei.setData(getFiveDate(categories));
        activity_choose_fenlei_gridview.setAdapter(adapter_fenlei);
        adapter_topic = new GridViewTextAdapter(this);
        adapter_topic.setData(getFiveDate(themes));
        activity_choose_topic_gridview.setAdapter(adapter_topic);
        adapter_price = new GridViewTextAdapter(this);
        adapter_price.setData(getThreeDate(priceList));
        activity_choose_price_gridview.setAdapter(adapter_price);

        // The image adapters get the full resource arrays and the screen width. The last argument
        // is 0 for the color grid and 1 for the shape grid.
        adapter_color = new GridViewImgAdapter(this, colorList, getScreenWidth(), 0);
        activity_choose_color_gridview.setAdapter(adapter_color);
        adapter_shape = new GridViewImgAdapter(this, shapeList, getScreenWidth(), 1);
        activity_choose_shape_gridview.setAdapter(adapter_shape);

        adapter_style = new GridViewTextAdapter(this);
        adapter_style.setData(getFiveDate(styles));
        activity_choose_style_gridview.setAdapter(adapter_style);
        textView = new TextView(this);
        textView.setText("请在下方选择筛选条件");
    }

    /**
     * Returns a new array holding the first five labels when there are at least five; otherwise it
     * returns the argument itself. Example: eight categories give a five-element copy, while three
     * themes come back as the same array. A null argument would throw on .length.
     */
    public String[] getFiveDate(String[] strings) {
        if (strings.length >= 5) {
            String[] strings2 = new String[5];
            for (int i = 0; i < 5; i++) {
                strings2[i] = strings[i];
            }
            return strings2;
        }
        return strings;
    }

    /**
     * Same as getFiveDate but with a limit of three. The five-item priceList and sizeList
     * therefore first show three labels each.
     */
    public String[] getThreeDate(String[] strings) {
        if (strings.length >= 3) {
            String[] strings2 = new String[3];
            for (int i = 0; i < 3; i++) {
                strings2[i] = strings[i];
            }
            return strings2;// 返回一个新的值

        } else {
            return strings;
        }
    }

    /**
     * Reports the screen name, then wires the expand icons and all eight grids.
     */
    @Override
    public void dealLogicAfterInitView() {
        GoogleManager.setScreenName("筛选页_Android");
        activity_choose_iv_price.setOnClickListener(this);
        activity_choose_iv_size.setOnClickListener(this);
        activity_choose_iv_space.setOnClickListener(this);
        activity_choose_iv_fenlei.setOnClickListener(this);
        activity_choose_iv_style.setOnClickListener(this);
        activity_choose_iv_topic.setOnClickListener(this);

        // All grids share one item listener. Grid ids that match no case fall to the default
        // branch and do nothing.
        activity_choose_color_gridview.setOnItemClickListener(this);
        // 对Grid事件进行监听
        activity_choose_fenlei_gridview.setOnItemClickListener(this);
        activity_choose_price_gridview.setOnItemClickListener(this);
        activity_choose_topic_gridview.setOnItemClickListener(this);
        activity_choose_space_gridview.setOnItemClickListener(this);
        activity_choose_size_gridview.setOnItemClickListener(this);
        activity_choose_shape_gridview.setOnItemClickListener(this);
        activity_choose_style_gridview.setOnItemClickListener(this);

    }

    /**
     * Each grid case works as a toggle. Tapping the position already stored for that key removes
     * its chip and highlight. Any other position replaces the key's chip and highlights the new
     * item. Example: tapping price item 1 adds a chip and stores "1"; tapping item 1 again removes
     * it; tapping item 2 instead swaps the chip text and stores "2".
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String posString = null;
        int remove_id = -1;
        // 根据这个item实现的接口，设置对应的功能
        switch (parent.getId()) {
            // Price grid. The chip text comes from priceList, and the highlight is handled by
            // changeView.
            case R.id.activity_choose_price_gridview:
                if (map_position != null) {
                    if (map_position.containsKey(PRICE_TAG)) {
                        posString = map_position.get(PRICE_TAG);
                        // Same position as the stored selection, so this tap deselects.
                        if (position == Integer.valueOf(posString)) {
                            // Finds the chip's index in lists. That index is also the chip's child
                            // index in the flow layout, because chips are always added and removed
                            // in pairs.
                            for (int i = 0; i < lists.size(); i++) {
                                if (lists.get(i).containsKey(PRICE_TAG)) {
                                    remove_id = i;
                                    break;
                                }
                            }
                            // The view and its list entry are removed at the same index so the two
                            // stay aligned.
                            activity_choose_tib_top.removeViewAt(remove_id);
                            lists.remove(remove_id);
                            map_position.remove(PRICE_TAG);
                            // The key was just removed, so this returns -1 and changeView clears
                            // the highlight with type 1.
                            int positionForAdapter = getPositionForAdapter(PRICE_TAG);
                            changeView(adapter_price,positionForAdapter,1);
                            // With no chips left, the hint text comes back.
                            if (lists.size() == 0) {
                                activity_choose_tib_top_ll_tv_tips.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // A different position: setView replaces the existing price chip, then
                            // the new position is stored and highlighted with type 0.
                            setView(priceList[position], PRICE_TAG);
                            decidJeInorNor(PRICE_TAG, position);
                            changeView(adapter_price,position,0);
                        }
                    } else {
                        // No price is selected yet, so this adds the first price chip.
                        setView(priceList[position], PRICE_TAG);
                        decidJeInorNor(PRICE_TAG, position);
                        changeView(adapter_price,position,0);
                    }
                }
                break;
            // Size grid, following the same toggle as price.
            case R.id.activity_choose_size_gridview:
                if (map_position != null) {
                    if (map_position.containsKey(SIZE_TAG)) {
                        posString = map_position.get(SIZE_TAG);
                        if (position == Integer.valueOf(posString)) {
                            for (int i = 0; i < lists.size(); i++) {
                                if (lists.get(i).containsKey(SIZE_TAG)) {
                                    remove_id = i;
                                    break;
                                }
                            }
                            activity_choose_tib_top.removeViewAt(remove_id);
                            lists.remove(remove_id);
                            map_position.remove(SIZE_TAG);
                            int positionForAdapter = getPositionForAdapter(SIZE_TAG);
                            changeView(adapter_size,positionForAdapter,1);
                            if (lists.size() == 0)
                                activity_choose_tib_top_ll_tv_tips.setVisibility(View.VISIBLE);
                        } else {
                            setView(sizeList[position], SIZE_TAG);
                            decidJeInorNor(SIZE_TAG, position);
                            changeView(adapter_size,position,0);
                        }
                    } else {
                        setView(sizeList[position], SIZE_TAG);
                        decidJeInorNor(SIZE_TAG, position);
                        changeView(adapter_size,position,0);
                    }
                }
                break;
            // Color grid. The chip is built by setViewForPic with a colored background, and the
            // highlight uses setSelectionColor, where -1 clears it.
            case R.id.activity_choose_color_gridview:
                if (map_position != null) {
                    if (map_position.containsKey(COLOR_TAG)) {
                        posString = map_position.get(COLOR_TAG);
                        if (position == Integer.valueOf(posString)) {
                            for (int i = 0; i < lists.size(); i++) {
                                if (lists.get(i).containsKey(COLOR_TAG)) {
                                    remove_id = i;
                                    break;
                                }
                            }
                            activity_choose_tib_top.removeViewAt(remove_id);
                            lists.remove(remove_id);
                            map_position.remove(COLOR_TAG);
                            adapter_color.setSelectionColor(-1);
                            adapter_color.notifyDataSetChanged();
                            if (lists.size() == 0)
                                activity_choose_tib_top_ll_tv_tips.setVisibility(View.VISIBLE);
                        } else {
                            // The same position indexes the label array and the background array,
                            // which both have sixteen entries.
                            setViewForPic(colorTextLists[position], colorBgList[position], COLOR_TAG);
                            decidJeInorNor(COLOR_TAG, position);
                            adapter_color.setSelectionColor(position);
                            adapter_color.notifyDataSetChanged();
                        }
                    } else {
                        setViewForPic(colorTextLists[position], colorBgList[position], COLOR_TAG);
                        decidJeInorNor(COLOR_TAG, position);
                        adapter_color.setSelectionColor(position);
                        adapter_color.notifyDataSetChanged();
                    }
                }
                break;
            // Shape grid. Its chip is a plain text chip from setView, so tapping the chip removes
            // it through the DELETEVIEW branch of mHandler.
            case R.id.activity_choose_shape_gridview:
                if (map_position != null) {
                    if (map_position.containsKey(SHAPE_TAG)) {
                        posString = map_position.get(SHAPE_TAG);
                        if (position == Integer.valueOf(posString)) {
                            for (int i = 0; i < lists.size(); i++) {
                                if (lists.get(i).containsKey(SHAPE_TAG)) {
                                    remove_id = i;
                                    break;
                                }
                            }
                            activity_choose_tib_top.removeViewAt(remove_id);
                            lists.remove(remove_id);
                            map_position.remove(SHAPE_TAG);
                            // Passing -1 clears the shape highlight; notifyDataSetChanged redraws
                            // the grid.
                            adapter_shape.setSelection(-1);
                            adapter_shape.notifyDataSetChanged();
                            if (lists.size() == 0)
                                activity_choose_tib_top_ll_tv_tips.setVisibility(View.VISIBLE);
                        } else {
                            setView(shapeTextLists[position], SHAPE_TAG);
                            decidJeInorNor(SHAPE_TAG, position);
                            adapter_shape.setSelection(position);
                            adapter_shape.notifyDataSetChanged();
                        }
                    } else {
                        setView(shapeTextLists[position], SHAPE_TAG);
                        decidJeInorNor(SHAPE_TAG, position);
                        adapter_shape.setSelection(position);
                        adapter_shape.notifyDataSetChanged();
                    }
                }
                break;
            // Area grid. The labels come from areas, which is either the application's query
            // parameters or the defaults.
            case R.id.activity_choose_space_gridview:
                if (map_position != null) {
                    if (map_position.containsKey(SPACE_TAG)) {
                        posString = map_position.get(SPACE_TAG);
                        if (position == Integer.valueOf(posString)) {
                            for (int i = 0; i < lists.size(); i++) {
                                if (lists.get(i).containsKey(SPACE_TAG)) {
                                    remove_id = i;
                                    break;
                                }
                            }
                            activity_choose_tib_top.removeViewAt(remove_id);
                            lists.remove(remove_id);
                            map_position.remove(SPACE_TAG);
                            int positionForAdapter = getPositionForAdapter(SPACE_TAG);
                            changeView(adapter_space,positionForAdapter,1);
                            if (lists.size() == 0) {
                                activity_choose_tib_top_ll_tv_tips.setVisibility(View.VISIBLE);
                            }
                        } else {
                            setView(areas[position], SPACE_TAG);
                            decidJeInorNor(SPACE_TAG, position);
                            changeView(adapter_space,position,0);
                        }
                    } else {
                        setView(areas[position], SPACE_TAG);
                        decidJeInorNor(SPACE_TAG, position);
                        changeView(adapter_space,position,0);
                    }
                }
                break;
            // Category grid, the same toggle with categories and adapter_fenlei.
            case R.id.activity_choose_fenlei_gridview:
                if (map_position != null) {
                    if (map_position.containsKey(FENLEI_TAG)) {
                        posString = map_position.get(FENLEI_TAG);
                        if (position == Integer.valueOf(posString)) {
                            for (int i = 0; i < lists.size(); i++) {
                                if (lists.get(i).containsKey(FENLEI_TAG)) {
                                    remove_id = i;
                                    break;
                                }
                            }
                            activity_choose_tib_top.removeViewAt(remove_id);
                            lists.remove(remove_id);
                            map_position.remove(FENLEI_TAG);
                            int positionForAdapter = getPositionForAdapter(FENLEI_TAG);
                            changeView(adapter_fenlei,positionForAdapter,1);
                            if (lists.size() == 0)
                                activity_choose_tib_top_ll_tv_tips.setVisibility(View.VISIBLE);
                        } else {
                            setView(categories[position], FENLEI_TAG);
                            decidJeInorNor(FENLEI_TAG, position);
                            changeView(adapter_fenlei,position,0);

                        }
                    } else {
                        setView(categories[position], FENLEI_TAG);
                        decidJeInorNor(FENLEI_TAG, position);
                        changeView(adapter_fenlei,position,0);
                    }
                }
                break;
            // Style grid, the same toggle with styles and adapter_style.
            case R.id.activity_choose_style_gridview:
                if (map_position != null) {
                    if (map_position.containsKey(STYLE_TAG)) {
                        posString = map_position.get(STYLE_TAG);
                        if (position == Integer.valueOf(posString)) {
                            for (int i = 0; i < lists.size(); i++) {
                                if (lists.get(i).containsKey(STYLE_TAG)) {
                                    remove_id = i;
                                    break;
                                }
                            }
                            activity_choose_tib_top.removeViewAt(remove_id);
                            lists.remove(remove_id);
                            map_position.remove(STYLE_TAG);
                            int positionForAdapter = getPositionForAdapter(STYLE_TAG);
                            changeView(adapter_style,positionForAdapter,1);
                            if (lists.size() == 0)
                                activity_choose_tib_top_ll_tv_tips.setVisibility(View.VISIBLE);
                        } else {
                            setView(styles[position], STYLE_TAG);
                            decidJeInorNor(STYLE_TAG, position);

                            changeView(adapter_style,position,0);
                        }
                    } else {
                        // 第一次设置tag
                        setView(styles[position], STYLE_TAG);
                        decidJeInorNor(STYLE_TAG, position);
                        changeView(adapter_style,position,0);
                    }
                }
                break;
            // Theme grid, the same toggle with themes and adapter_topic.
            case R.id.activity_choose_topic_gridview:
                if (map_position != null) {
                    if (map_position.containsKey(TOPIC_TAG)) {
                        posString = map_position.get(TOPIC_TAG);
                        if (position == Integer.valueOf(posString)) {
                            for (int i = 0; i < lists.size(); i++) {
                                if (lists.get(i).containsKey(TOPIC_TAG)) {
                                    remove_id = i;
                                    break;
                                }
                            }
                            activity_choose_tib_top.removeViewAt(remove_id);
                            lists.remove(remove_id);
                            map_position.remove(TOPIC_TAG);
                            int positionForAdapter = getPositionForAdapter(TOPIC_TAG);
                            changeView(adapter_topic,positionForAdapter,1);
                            if (lists.size() == 0)
                                activity_choose_tib_top_ll_tv_tips.setVisibility(View.VISIBLE);
                        } else {
                            setView(themes[position], TOPIC_TAG);
                            decidJeInorNor(TOPIC_TAG, position);
                            changeView(adapter_topic,position,0);
                        }
                    } else {
                        // 第一次设置tag
                        setView(themes[position], TOPIC_TAG);
                        decidJeInorNor(TOPIC_TAG, position);
                        changeView(adapter_topic,position,0);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 判断进来的Tag是否存在，并记录它现在的位置
     *
     * @param tag
     * @param position
     */
    public void decidJeInorNor(String tag, int position) {
        // Stores position as a string under the key. Both branches leave the same single entry, so
        // calling it again for a key overwrites the old position.
        if (map_position != null) {
            if (map_position.containsKey(tag)) {
                map_position.remove(tag);
                map_position.put(tag, position + "");
            } else {
                map_position.put(tag, position + "");
            }
        }
    }

    /**
     * 获得存储的标签TAG，相对应的Adapter
     *
     * @param tag
     * @return int position
     */
    public int getPositionForAdapter(String tag) {
        // Returns the stored position for the key, or -1 when it has none. After a deselect the
        // key is gone, so callers get -1.
        String posString = null;
        if (map_position != null) {
            if (map_position.containsKey(tag)) {
                posString = map_position.get(tag);
            } else {
                posString = "-1";
            }
        }
        return Integer.valueOf(posString);
    }

    /**
     * Applies the selection index and a type to a text-grid adapter and redraws it. The callers
     * pass type 0 with the picked position and type 1 with -1 when clearing.
     */
    public void changeView(GridViewTextAdapter gridViewTextAdapter,int position,int type){
        gridViewTextAdapter.setSelection(position);
        gridViewTextAdapter.setType(type);
        gridViewTextAdapter.notifyDataSetChanged();
    }
    /**
     * Handles plain clicks: back, keyword search, the six expand icons, cancel and OK.
     */
    @Override
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.activity_choose_top_rl_back:
                finish();
                break;
            case R.id.activity_choose_top_rl_search:
                //搜索之后，设置到标签里
                String guanjianString = activity_choose_top_et.getText().toString().trim();
                if (!StringUtil.isNullOrEmpty(guanjianString)) {
                    setView(guanjianString, GUANJIAN_TAG);
                    activity_choose_top_et.setText("");
                }

                break;

            // 点击后隐藏展开按钮，显示全部数据
            case R.id.activity_choose_iv_price:
                // The icon is hidden, so each group can be expanded only once. The grid then shows
                // the whole array. Existing selections keep their positions because the short list
                // is a prefix of the full one.
                activity_choose_iv_price.setVisibility(View.GONE);
                /** 设置适配器 */
                adapter_price.setData(priceList);
                break;
            case R.id.activity_choose_iv_size:
                activity_choose_iv_size.setVisibility(View.GONE);
                adapter_size.setData(sizeList);
                break;

            case R.id.activity_choose_iv_space:
                activity_choose_iv_space.setVisibility(View.GONE);
                adapter_space.setData(areas);
                break;
            case R.id.activity_choose_iv_fenlei:
                activity_choose_iv_fenlei.setVisibility(View.GONE);
                adapter_fenlei.setData(categories);
                break;
            case R.id.activity_choose_iv_style:
                activity_choose_iv_style.setVisibility(View.GONE);
                adapter_style.setData(styles);
                break;
            case R.id.activity_choose_iv_topic:
                activity_choose_iv_topic.setVisibility(View.GONE);
                adapter_topic.setData(themes);
                break;
            case R.id.activity_choose_tv_cancle:
                // 点击取消按钮的事件
                Intent intent = new Intent();
                setResult(0, intent);
                finish();
                break;
            case R.id.activity_choose_tv_ok:
                // 点击确定按钮的事件
                Intent intentok = new Intent(this, GouYiShuFragment.class);
                ArrayList<String> key = new ArrayList<String>();
                ArrayList<String> values = new ArrayList<String>();
                // 遍历lists集合得到key的值
                if (lists != null) {
                    // Each map holds one entry, so key and values end up as parallel lists in chip
                    // order. Example: a style chip followed by a keyword chip gives key [style,
                    // keyword] and values [style label, keyword text].
                    for (int i = 0; i < lists.size(); i++) {
                        HashMap<String, String> hashMap = lists.get(i);
                        for (Map.Entry<String, String> entry : hashMap.entrySet()) {
                            key.add(entry.getKey());
                            values.add(entry.getValue());
                        }
                    }
                }
                LogUtil.log("key的集合===" + key.toString());
                LogUtil.log("values的集合===" + values.toString());
                intentok.putStringArrayListExtra("key", key);
                intentok.putStringArrayListExtra("values", values);
                // The result intent carries only the two string lists; the class it names is not
                // started from here.
                setResult(RESULT_OK, intentok);
                finish();
                // Called right after finish, so these animations apply to closing this activity.
                overridePendingTransition(R.anim.zoomin,R.anim.zoomout);
                break;
            default:
                break;
        }
    }

    /**
     * 添加标签
     * <p/>
     * 这里涉及到一个很大的问题，就是判断TAG是否存在，如果存在需要从XcFlowLayout中remove掉.
     */
    public void setView(String text, String tag) {
        // Keeps one chip per key. If lists already has an entry for the tag, that chip and entry
        // are removed at the same index first, and a new chip is then appended at the end.
        // Example: with chips [price, style], setting a new price gives [style, price].
        int index = 0;
        if (lists != null) {
            // Stops at the first match. isContains ends true only when some entry has the tag.
            for (int i = 0, size = lists.size(); i < size; i++) {
                if (lists.get(i).containsKey(tag)) {
                    isContains = true;
                    index = i;
                    break;
                } else {
                    isContains = false;
                }
            }
            // The flag is reset so the next lookup starts from false.
            if (isContains) {
                isContains = false;
                activity_choose_tib_top.removeViewAt(index);
                lists.remove(index);
                setViewBasic(text, tag);
                isContains = false;
            } else {
                setViewBasic(text, tag);
            }
        } else {
            setViewBasic(text, tag);
        }
    }

    /**
     * setView()方法的基础，建立新的View填充相应的属性
     */
    public void setViewBasic(String text, String tag) {
        // 存放标签的集合
        // 设置一个map，如果这个标签存在，就直接supercharge掉
        HashMap<String, String> views = new HashMap<String, String>();
        // Builds a black-text chip with a rounded background, appends it to the flow layout and
        // records it in lists under its tag. Its click handler removes it through mHandler.
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        lp.leftMargin = DensityUtil.dip2px(this, 2);
        lp.rightMargin = DensityUtil.dip2px(this, 2);
        lp.topMargin = DensityUtil.dip2px(this, 5);
        lp.bottomMargin = DensityUtil.dip2px(this, 5);
        // 新建一个TextView
        TextView tv = new TextView(this);
        // 设置Text文本
        tv.setText(text);
        // 设置padding
        tv.setPadding(DensityUtil.dip2px(this, 5), DensityUtil.dip2px(this, 5),
                DensityUtil.dip2px(this, 5), DensityUtil.dip2px(this, 5));
        // 设置体字的颜色
        tv.setTextColor(Color.BLACK);
        // 设置背景
        tv.setBackgroundResource(R.drawable.textview_circle_bg);
        // addView with layout params appends at the end, matching the lists.add below, so chip and
        // entry share an index.
        activity_choose_tib_top.addView(tv, lp);
        // A chip now exists, so the empty-state hint is hidden.
        activity_choose_tib_top_ll_tv_tips.setVisibility(View.GONE);
        // 将Tag和Text封装到map中
        views.put(tag, tv.getText().toString());
        // 将加入过的标签封装到集合中，面向我们的List集合中的标签，其实就是蜻蜓的尾巴
        lists.add(views);
        // 给XCFlowLayout中加入的view设置事件
        tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 需要将集合中的HashMap中containsTag对应的值给移除掉！
                // 遍历lists集合
                int index = 0;
                // The index is looked up when the chip is tapped, not when it is created, because
                // removing earlier chips shifts later ones down.
                for (int i = 0; i < lists.size(); i++) {
                    if (lists.get(i).containsKey(tag)) {
                        isContains = true;
                        index = i;
                        break;
                    }
                }
                if (isContains) {
                    isContains = false;
                    // 进行移除
                    Message mes = mHandler.obtainMessage();
                    // The removal is posted to mHandler rather than done inline, so it runs in a
                    // later main-thread message after this click has been dispatched. arg1 carries
                    // the index and obj the tag.
                    mes.what = ChooseActivity.DELETEVIEW;
                    mes.obj = tag;
                    mes.arg1 = index;
                    mHandler.sendMessage(mes);
                }
            }
        });
    }

    //在XCFlowlayout()里添加新的view
    public void setViewBasicForPic(String url, int drawable, String tag) {
        // 存放标签的集合
        // 设置一个map，如果这个标签存在，就直接supercharge掉
        HashMap<String, String> views = new HashMap<String, String>();
        // Same as setViewBasic but the background is the given drawable. The first argument is
        // used as the chip's text. Its tap handler posts DELETEVIEW_IMG.
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        lp.leftMargin = DensityUtil.dip2px(this, 2);
        lp.rightMargin = DensityUtil.dip2px(this, 2);
        lp.topMargin = DensityUtil.dip2px(this, 5);
        lp.bottomMargin = DensityUtil.dip2px(this, 5);
        // 新建一个TextView
        TextView tv = new TextView(this);
        // 设置padding
        tv.setPadding(DensityUtil.dip2px(this, 5), DensityUtil.dip2px(this, 5),
                DensityUtil.dip2px(this, 5), DensityUtil.dip2px(this, 5));
        // 设置背景
        tv.setBackgroundResource(drawable);
        // 设置textview的text属性,以及字体的颜色
        if (url.equalsIgnoreCase("黑色")) {
            // The label that equals the last entry of colorTextLists gets white text; every other
            // label gets black.
            tv.setTextColor(Color.WHITE);
            tv.setText(url);
        } else {
            tv.setTextColor(Color.BLACK);
            tv.setText(url);
        }

        // Appended in step with lists.add below, like in setViewBasic.
        activity_choose_tib_top.addView(tv, lp);
        activity_choose_tib_top_ll_tv_tips.setVisibility(View.GONE);
        // 将Tag和Text封装到map中
        views.put(tag, tv.getText().toString());
        // 将加入过的标签封装到集合中，面相我们的List集合中的标签，其实就是蜻蜓的尾巴
        lists.add(views);
        // 给XCFlowLayout中加入的view设置事件
        tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 需要将集合中的HashMap中containsTag对应的值给移除掉！
                // 遍历lists集合
                int index = 0;
                // The index is found at tap time for the same reason as in text chips.
                for (int i = 0; i < lists.size(); i++) {
                    if (lists.get(i).containsKey(tag)) {
                        isContains = true;
                        index = i;
                        break;
                    }
                }
                if (isContains) {
                    isContains = false;
                    // 进行移除
                    Message mes = mHandler.obtainMessage();
                    // Image chips go to the DELETEVIEW_IMG branch, which handles only the color
                    // key.
                    mes.what = ChooseActivity.DELETEVIEW_IMG;
                    mes.obj = tag;
                    mes.arg1 = index;
                    mHandler.sendMessage(mes);
                }
            }
        });
    }

    /**
     * 在设置新的url颜色，以及颜色的背景的时候需要判断URL是否存在。如果存在则将旧的remove掉
     */
    public void setViewForPic(String url, int drawable, String tag) {
        // The same replace-or-add logic as setView, but it builds the chip with
        // setViewBasicForPic.
        int index = 0;
        if (lists != null) {
            for (int i = 0, size = lists.size(); i < size; i++) {
                if (lists.get(i).containsKey(tag)) {
                    isContains = true;
                    index = i;
                    break;
                } else {
                    isContains = false;
                }
            }
            if (isContains) {
                isContains = false;
                activity_choose_tib_top.removeViewAt(index);
                lists.remove(index);
                setViewBasicForPic(url, drawable, tag);
                isContains = false;
            } else {
                setViewBasicForPic(url, drawable, tag);
            }
        } else {
            setViewBasicForPic(url, drawable, tag);
        }
    }

    /**
     * Chip index taken from the last DELETEVIEW message.
     */
    private int xiabiao;
    /**
     * Message codes for mHandler: DELETEVIEW for text chips and DELETEVIEW_IMG for color chips.
     */
    public final static int DELETEVIEW_IMG = 1;
    public final static int DELETEVIEW = 0;
    /**
     * 在设置完布局之后看到的 操作
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // The top bar has its final layout once the window has focus, so its bottom edge is read
        // here. Before the first focus, bottom stays 0 and any scroll position counts as past the
        // bar.
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            bottom = activity_choose_top_rl.getBottom();
        }
    }

    /**
     * A Handler created in a field initializer is bound to the looper of the thread building the
     * activity. Chip removals posted by the click handlers run here.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The chip index travels in arg1 and the key in obj. The branch for the key removes
            // view and entry at that index, drops the stored position and clears the grid
            // highlight.
            switch (msg.what) {
                case DELETEVIEW:
                    // 删除一个view
                    xiabiao = msg.arg1;
                    // 在这里删除标签的同时，从集合中也把这个标签remove出来了，并且如果集合中的lists的size为0也就是是一个标签都没有了，进行提示
                    String tagString = (String) msg.obj;
                    // Tags are compared ignoring case. The eight branches cover every key that
                    // setView is called with.
                    if (tagString.equalsIgnoreCase(PRICE_TAG)) {
                        activity_choose_tib_top.removeViewAt(xiabiao);
                        lists.remove(xiabiao);
                        map_position.remove(PRICE_TAG);
                        int positionForAdapter = getPositionForAdapter(PRICE_TAG);
                        changeView(adapter_price,positionForAdapter,1);
                    } else if (tagString.equalsIgnoreCase(SIZE_TAG)) {
                        activity_choose_tib_top.removeViewAt(xiabiao);
                        lists.remove(xiabiao);
                        map_position.remove(SIZE_TAG);
                        int positionForAdapter = getPositionForAdapter(SIZE_TAG);
                        changeView(adapter_size,positionForAdapter,1);
                    } else if (tagString.equalsIgnoreCase(SPACE_TAG)) {
                        activity_choose_tib_top.removeViewAt(xiabiao);
                        lists.remove(xiabiao);
                        map_position.remove(SPACE_TAG);
                        int positionForAdapter = getPositionForAdapter(SPACE_TAG);
                        changeView(adapter_space,positionForAdapter,1);
                    } else if (tagString.equalsIgnoreCase(FENLEI_TAG)) {
                        activity_choose_tib_top.removeViewAt(xiabiao);
                        lists.remove(xiabiao);
                        map_position.remove(FENLEI_TAG);
                        int positionForAdapter = getPositionForAdapter(FENLEI_TAG);
                        changeView(adapter_fenlei,positionForAdapter,1);
                    } else if (tagString.equalsIgnoreCase(TOPIC_TAG)) {
                        activity_choose_tib_top.removeViewAt(xiabiao);
                        lists.remove(xiabiao);
                        map_position.remove(TOPIC_TAG);
                        int positionForAdapter = getPositionForAdapter(TOPIC_TAG);
                        changeView(adapter_topic,positionForAdapter,1);
                    } else if (tagString.equalsIgnoreCase(STYLE_TAG)) {
                        activity_choose_tib_top.removeViewAt(xiabiao);
                        lists.remove(xiabiao);
                        map_position.remove(STYLE_TAG);
                        int positionForAdapter = getPositionForAdapter(STYLE_TAG);
                        changeView(adapter_style,positionForAdapter,1);
                    } else if (tagString.equalsIgnoreCase(GUANJIAN_TAG)) {
                        // Keyword chips have no grid, so only the chip, its list entry and any map
                        // entry are removed.
                        activity_choose_tib_top.removeViewAt(xiabiao);
                        lists.remove(xiabiao);
                        map_position.remove(GUANJIAN_TAG);
                    } else if (tagString.equalsIgnoreCase(SHAPE_TAG)) {
                        // Shape chips come from setView, so they are removed here, not in the
                        // image branch.
                        activity_choose_tib_top.removeViewAt(xiabiao);
                        lists.remove(xiabiao);
                        map_position.remove(SHAPE_TAG);
                        adapter_shape.setSelection(-1);
                        adapter_shape.notifyDataSetChanged();
                    }
                    // With no chips left, the hint text comes back.
                    if (lists.size() == 0)
                        activity_choose_tib_top_ll_tv_tips.setVisibility(View.VISIBLE);
                    break;
                // Only color chips are built with setViewForPic, so color is the only key checked
                // here.
                case DELETEVIEW_IMG:
                    LogUtil.log("开始删除图片类型的");
                    xiabiao_img = msg.arg1;
                    // 在这里删除标签的同时，从集合中也把这个标签remove出来了，并且如果集合中的lists的size为0也就是是一个标签都没有了，进行提示
                    String tagString_img = (String) msg.obj;
                    if (tagString_img.equalsIgnoreCase(COLOR_TAG)) {
                        activity_choose_tib_top.removeViewAt(xiabiao_img);
                        lists.remove(xiabiao_img);
                        map_position.remove(COLOR_TAG);
                        adapter_color.setSelectionColor(-1);
                        adapter_color.notifyDataSetChanged();
                    }

                    if (lists.size() == 0)
                        activity_choose_tib_top_ll_tv_tips.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }

        }

    };
    /**
     * Chip index taken from the last DELETEVIEW_IMG message.
     */
    private int xiabiao_img;
    /**
     * On every change of the min field, a non-empty trimmed value becomes a price chip made of the
     * number followed by the suffix 以上, replacing the current price chip. Clearing the field adds
     * nothing and leaves the old chip. These chips do not update map_position.
     */
    private TextWatcher minTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            String trim = activity_choose_price_et_min.getText().toString()
                    .trim();
            String minString = trim + "以上";
            if (!StringUtil.isNullOrEmpty(trim)) {
                setView(minString, PRICE_TAG);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    private TextView textView;
    /**
     * Builds the price chip from the max field. With no min, it uses the trimmed max followed by
     * 以下. With a min, it uses a "min-max" range only when max is larger.
     */
    private TextWatcher maxTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // The min field decides the form: an empty min gives the upper-bound-only chip.
            if (StringUtil.isNullOrEmpty(activity_choose_price_et_min.getText().toString().trim())) {
                String trim = activity_choose_price_et_max.getText().toString()
                        .trim();
                String maxString = trim + "以下";
                if (!StringUtil.isNullOrEmpty(trim)) {
                    setView(maxString, PRICE_TAG);
                }
            } else {
                // Here the min text is trimmed while the max is taken from s untrimmed, so a max
                // with surrounding spaces fails to parse and is only logged.
                String minPrice = activity_choose_price_et_min.getText().toString().trim();
                // Example: min 100 and max 500 give "100-500", while max 80 leaves the tag as it
                // was. A field that is not an integer within int range also leaves the tag as it was.
                try {
                    if (!StringUtil.isNullOrEmpty(s.toString()) && Integer.valueOf(s.toString()) > Integer.valueOf(minPrice)) {
                        minPrice = minPrice + "-" + s.toString();
                        setView(minPrice, PRICE_TAG);
                    }
                } catch (NumberFormatException e) {
                    LogUtil.log("价格格式无效===" + s.toString());
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * 当getY取到的值是在最上方的话
     */
    @Override
    public void onScroll(int scrollY) {
        // Decides where the chip layout sits. With no chips it always stays inline. With chips, it
        // is pinned once scrollY reaches the top bar's bottom edge. Example: with bottom 150,
        // scrollY 200 pins it and scrollY 100 returns it inline.
        if (lists.size() == 0) {
            // 如果集合中的数量为0的时候
            if (activity_choose_tib_top.getParent() != activity_choose_tib_top_ll) {
                activity_choose_replace_ll_xuanfu.removeView(activity_choose_tib_top);
                activity_choose_tib_top_ll.addView(activity_choose_tib_top);
            }
        } else if (scrollY >= bottom) {
            // 需要有判断 滑动到最下方在增加，而不是每一次滑动都增加
            // 如果这试图是标题栏的父类容器，那么这个视图就需要变成在固顶的
            if (activity_choose_tib_top.getParent() != activity_choose_replace_ll_xuanfu) {
                activity_choose_tib_top_ll.removeView(activity_choose_tib_top);
                activity_choose_replace_ll_xuanfu.addView(activity_choose_tib_top);
            }
        } else {
            // 否则的话让他在原地悬浮！
            if (activity_choose_tib_top.getParent() != activity_choose_tib_top_ll) {
                activity_choose_replace_ll_xuanfu.removeView(activity_choose_tib_top);
                activity_choose_tib_top_ll.addView(activity_choose_tib_top);
            }
        }
    }

    /**
     * 如果edit获得了焦点
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // On losing focus, a non-empty trimmed min or max becomes the price chip as a plain
        // number, replacing any current price chip.
        switch (v.getId()) {
            case R.id.activity_choose_price_et_min:
                // 当hasFocus为false的时候，说明已经失去了焦点，那么edit的最小值就确定了
                if (hasFocus == false) {
                    String trim = activity_choose_price_et_min.getText().toString().trim();
                    if (!StringUtil.isNullOrEmpty(trim)) {
                        setView(trim, PRICE_TAG);
                    }
                }
                break;
            case R.id.activity_choose_price_et_max:
                if (hasFocus == false) {
                    if (!StringUtil.isNullOrEmpty(activity_choose_price_et_max.getText().toString().trim())) {
                        String trim = activity_choose_price_et_max.getText().toString()
                                .trim();
                        if (!StringUtil.isNullOrEmpty(trim)) {
                            setView(trim, PRICE_TAG);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * On a finger-down, hides the soft keyboard when the focused view is an EditText and the touch
     * falls outside it. The event is then dispatched normally. Other actions go to the window
     * first and fall back to onTouchEvent.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // The focused view can be null; isShouldHideInput then returns false and the keyboard
            // is left alone.
            if (isShouldHideInput(v, ev)) {

                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            // A consumed event stops here. Otherwise the activity's own onTouchEvent gets it.
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true only when v is an EditText and the touch lies outside its on-window rectangle.
     * A null view or a view of another type returns false.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            // The window location and the event coordinates are compared directly, as both are
            // measured from the window's top left.
            int left = leftTop[0];
            int top = leftTop[1];
            // This local bottom shadows the field with the same name and only describes the input
            // box.
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The bounds are strict. Example: for a box at left 40, top 300, width 200 and height
            // 60, x must be between 40 and 240 and y between 300 and 360. A touch at y 360 counts
            // as outside.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

}
