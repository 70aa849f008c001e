/*
 * Builds the data behind a filter panel. loadData fetches the server's filter groups for a type,
 * appends locally built groups, and hands both lists to the view; when the stream completes, it
 * asks the view to load artists. loadArtistsData fetches artist groups and flattens them into User
 * entries through sortArtists. The other methods build and reset a HashMap of query parameters, in
 * which each group name maps to a value and an empty string means unset, plus the artistname and
 * keyword keys. mOriginals keeps the last loaded groups so that getSizeParams can find the size
 * group later.
 */
package com.soltevik.android.api.presenter;

import android.content.Context;

import com.soltevik.android.R;
import com.soltevik.android.api.RetrofitHelper;
import com.soltevik.android.api.entity.category.Artist;
import com.soltevik.android.api.entity.category.FilterParams;
import com.soltevik.android.api.entity.category.ParamsBean;
import com.soltevik.android.api.service.AppConfigService;
import com.soltevik.android.api.view.View;
import com.soltevik.android.cangyishu.sidebar.User;
import com.soltevik.android.ui.contact.FilterContact;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class FilterPresenter implements FilterContact.Presenter {

    private static final String TAG = "FilterPresenter";

    private FilterContact.View mView;
    /**
     * Replaced by each sortArtists call, so it holds only the most recent result.
     */
    private ArrayList<User> mUsers;
    private AppConfigService mService;
    /**
     * Holds the groups from the latest loadData response plus the local groups. The same list
     * object is passed to the view through setupFilterData, so a later load clears and refills the
     * list the view was given.
     */
    private List<FilterParams.BodyBean> mOriginals = new ArrayList<>();

    /**
     * context is not kept; the service comes from RetrofitHelper.getInstance().
     */
    public FilterPresenter(FilterContact.View view, Context context) {
        mView = view;
        mService = RetrofitHelper.getInstance().getServer();
    }

    @Override
    public void loadData(String type) {

        // The request runs on the RxJava IO scheduler and every callback below runs on the Android
        // main thread, so the view can be updated directly. type must be non-null because onNext
        // compares it with equals.
        mService.getQueryParams(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FilterParams>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(FilterParams filterParams) {
                        //清空数据
                        mOriginals.clear();
                        // addList is the response's own list and is changed in place. mOriginals
                        // receives the same references, so a BodyBean edited through one list
                        // shows the change in the other.
                        List<FilterParams.BodyBean> addList = filterParams.getBody();
                        mOriginals.addAll(addList); //本地数据副本
                        // For Original, four local groups are appended after the server's groups
                        // in both lists, in this order: color (index 10), shape (20), artist (30,
                        // with no options yet) and space (40). Space is added to mOriginals after
                        // addList, so both lists end in the same order.
                        if (type.equals("Original")) {
                            //颜色
                            FilterParams.BodyBean colorBean = getBodyBean("颜色", "color", 10, addColorData());
                            mOriginals.add(colorBean);
                            // 形状
                            FilterParams.BodyBean shapeBean = getBodyBean("形状", "shape", 20, addShapeData());
                            mOriginals.add(shapeBean);
                            //艺术家
                            FilterParams.BodyBean artistBean = getBodyBean("艺术家", "artistname", 30, new ArrayList<>());
                            mOriginals.add(artistBean);
                            //呈现空间
                            FilterParams.BodyBean spaceBean = getBodyBean("呈现空间", "area", 40, addSpace());

                            addList.add(colorBean);//颜色
                            addList.add(shapeBean);//形状
                            addList.add(artistBean);//艺术家
                            addList.add(spaceBean);//空间
                            //添加到列表中
                            mOriginals.add(spaceBean);
                        }

                        // For Collection, only an empty artist group is added, at position 0 of
                        // both lists. For example, server groups [A, B] become [artistname, A, B].
                        if (type.equals("Collection")) {  // Collection 中没有艺术家筛选，添加
                            //艺术家
                            FilterParams.BodyBean bodyBean = getBodyBean("艺术家", "artistname", 30, new ArrayList<>());
                            mOriginals.add(0, bodyBean);  //(0)添加在第一条
                            addList.add(0, bodyBean); //同样添加在第一条
                        }
                        // For any type other than Original or Collection, the server's groups pass
                        // through unchanged.
                        mView.setupBodyData(addList);
                        mView.setupFilterData(mOriginals);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error only the stack trace is printed. The view receives no data, and
                        // onComplete does not run, so neither does the artist load it triggers.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        // The view is asked to load artists only after the filter groups have been
                        // delivered, because onComplete follows onNext.
                        mView.loadArtistsData();
                    }
                });
    }

    /**
     * 构建筛选数据
     *
     * @param displayName 条目类型
     * @param bodyType    类型
     * @param index       Item的角标
     * @param beans       具体数据
     * @return 一个类型的数据
     */
    private FilterParams.BodyBean getBodyBean(String displayName, String bodyType, int index,
                                              List<ParamsBean> beans) {
        FilterParams.BodyBean bodyBean = new FilterParams.BodyBean();
        bodyBean.setDisplayName(displayName);
        bodyBean.setName(bodyType);
        bodyBean.setIndex(index);
        bodyBean.setParams(beans);
        return bodyBean;
    }

    /**
     * 网络获取艺术家数据列表
     *
     * @param pageRequest 大类option
     */
    @Override
    public void loadArtistsData(String pageRequest) {
        // Runs the same way as loadData: the request on the IO scheduler and the callbacks on the
        // main thread. pageRequest is passed straight to getArtistList.
        mService.getArtistList(pageRequest)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Artist>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Artist artists) {
                        ArrayList<User> users = sortArtists(artists.getBody().getArtistsX());
                        mView.setupArtistsData(users);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only printed, and setupArtistsData is not called.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public ArrayList<User> sortArtists(List<Artist.BodyBean.ArtistsBean> artistList) {
        // Flattens the groups in their given order into one list, with one User per artist made
        // from its name and head image URL. The group whose name matches 热门 (ignoring case) builds
        // its entries the same way as the others. An empty input yields an empty list, which also
        // replaces mUsers.
        mUsers = new ArrayList<>();
        for (Artist.BodyBean.ArtistsBean artists : artistList) {

            if (artists.getGroupX().equalsIgnoreCase("热门")) {

                List<Artist.ArtistsBean> beanHotList = artists.getArtistsX();

                for (Artist.ArtistsBean hotBeans : beanHotList) {
                    String name = hotBeans.getName();
                    String headImgUrl = hotBeans.getHeadImgUrl();
                    mUsers.add(new User(name, headImgUrl));
                }
            } else {
                for (Artist.ArtistsBean orderListBeans : artists.getArtistsX()) {
                    String name = orderListBeans.getName();
                    String headImgUrl = orderListBeans.getHeadImgUrl();
                    mUsers.add(new User(name, headImgUrl));
                }
            }
        }
        return mUsers;
    }

    @Override
    public HashMap<String, Object> initParamsMap(List<FilterParams.BodyBean> bodyBeans, List<FilterParams.BodyBean> originBeans) {
        //初始化参数map
        HashMap<String, Object> map = new HashMap<>();

        // 添加筛选条件
        for (int i = 0; i < bodyBeans.size(); i++) {
            // Keys come from originBeans, but the count comes from bodyBeans, so originBeans needs
            // at least bodyBeans.size() entries or get throws IndexOutOfBoundsException. Repeated
            // names collapse into one key. Example: bodyBeans of size 2 with originBeans named
            // [color, shape, area] yields color and shape, with artistname and keyword added
            // below.
            map.put(originBeans.get(i).getName(), "");
        }

        // 添加搜索参数
        map.put("artistname", "");
        map.put("keyword", "");

        // The result holds at most bodyBeans.size() + 2 keys, and artistname and keyword are
        // always among them, overwriting any same-named key from the loop with an empty string.
        return map;
    }

    /**
     * 提供给筛选界面重置
     */
    @Override
    public HashMap<String, Object> resetParamsMap(List<FilterParams.BodyBean> bodyBeans, List<FilterParams.BodyBean> originals) {
        // The map starts from initParamsMap over every original, so every filter key, artistname
        // and keyword is present and reset to "".
        HashMap<String, Object> map = initParamsMap(originals, originals);

        // Position 0 of bodyBeans stands for artistname, and position i stands for originals[i -
        // 1], so originals needs at least bodyBeans.size() - 1 entries. Example: three bodyBeans
        // reset artistname, originals[0] and originals[1]. A key not already in the map is not
        // added.
        for (int i = 0; i < bodyBeans.size(); i++) {
            if (i == 0) {
                if (map.containsKey("artistname")) {
                    map.remove("artistname");
                    map.put("artistname", "");
                }
            } else {
                if (map.containsKey(originals.get(i - 1).getName())) {
                    map.remove(originals.get(i - 1).getName());
                    map.put(originals.get(i - 1).getName(), "");
                }
            }
        }

        // keyword is reset to an empty string whatever the loop did.
        map.remove("keyword");
        map.put("keyword", "");

        return map;
    }

    @Override
    public HashMap<String, String> removeValueDisAndBodyDisMap(String value, HashMap<String, String> map) {
        // Walks the key set with an explicit Iterator so that entries can be removed mid-loop
        // through iterator.remove without a ConcurrentModificationException.
        for (Iterator<String> iterator = map.keySet().iterator(); iterator.hasNext(); ) {
            String key = iterator.next();

            // Entries are matched by value, not by key, so any key whose value is artistname is
            // dropped. Example: {A=artistname, B=color} with value X becomes {B=color,
            // artistname=X}. The passed map itself is changed and returned.
            if (map.get(key).equals("artistname")) {
                iterator.remove();
            }
        }
        map.put("artistname", value);
        return map;
    }

    /**
     * The view is received through the constructor instead, so nothing happens here.
     */
    @Override
    public void onCreate(View view) {

    }

    //=================================== Filter动态添加数据 ==================================================//

    /**
     * 添加shape数据，写死
     */
    private List<ParamsBean> addShapeData() {
        // Five fixed shape options, each with a normal drawable, a selected drawable and the shape
        // display type.
        List<ParamsBean> shapeBeans = new ArrayList<>();
        ParamsBean paramsBean = new ParamsBean();
        paramsBean.setDisplayName("方形");
        paramsBean.setValue("方");
        paramsBean.setDisplayType("形状");
        paramsBean.setSelectResId(R.drawable.ic_filter_square_select);
        paramsBean.setResourceId(R.drawable.ic_filter_square);

        ParamsBean paramsBean1 = new ParamsBean();
        paramsBean1.setDisplayName("横形");
        paramsBean1.setValue("横");
        paramsBean1.setDisplayType("形状");
        paramsBean1.setSelectResId(R.drawable.ic_filter_horizontal_select);
        paramsBean1.setResourceId(R.drawable.ic_filter_horizontal);

        ParamsBean paramsBean2 = new ParamsBean();
        paramsBean2.setDisplayName("竖形");
        paramsBean2.setValue("竖");
        paramsBean2.setDisplayType("形状");
        paramsBean2.setSelectResId(R.drawable.ic_filter_vertical_select);
        paramsBean2.setResourceId(R.drawable.ic_filter_vertical);

        ParamsBean paramsBean3 = new ParamsBean();
        paramsBean3.setDisplayName("圆形");
        paramsBean3.setValue("圆");
        paramsBean3.setDisplayType("形状");
        paramsBean3.setResourceId(R.drawable.ic_filter_round);
        paramsBean3.setSelectResId(R.drawable.ic_filter_round_select);

        ParamsBean paramsBean4 = new ParamsBean();
        paramsBean4.setDisplayName("不规则形");
        paramsBean4.setValue("不规则");
        paramsBean4.setDisplayType("形状");
        paramsBean4.setResourceId(R.drawable.ic_filter_irregular);
        paramsBean4.setSelectResId(R.drawable.ic_filter_irregular_select);

        shapeBeans.add(paramsBean);
        shapeBeans.add(paramsBean1);
        shapeBeans.add(paramsBean2);
        shapeBeans.add(paramsBean3);
        shapeBeans.add(paramsBean4);

        return shapeBeans;
    }

    /**
     * 添加颜色数据，写死
     */
    private List<ParamsBean> addColorData() {
        // Eleven fixed colour options. Unlike the shapes, they set only the normal drawable, and
        // each value equals its display name.
        List<ParamsBean> paramsBeanList = new ArrayList<>();
        ParamsBean paramsBean = new ParamsBean();
        paramsBean.setDisplayName("粉色");
        paramsBean.setValue("粉色");
        paramsBean.setDisplayType("颜色");
        paramsBean.setResourceId(R.drawable.ic_filter_pink);

        ParamsBean paramsBean1 = new ParamsBean();
        paramsBean1.setDisplayName("红色");
        paramsBean1.setValue("红色");
        paramsBean1.setDisplayType("颜色");
        paramsBean1.setResourceId(R.drawable.ic_filter_red);

        ParamsBean paramsBean2 = new ParamsBean();
        paramsBean2.setDisplayName("橙色");
        paramsBean2.setValue("橙色");
        paramsBean2.setDisplayType("颜色");
        paramsBean2.setResourceId(R.drawable.ic_filter_orange);

        ParamsBean paramsBean3 = new ParamsBean();
        paramsBean3.setDisplayName("黄色");
        paramsBean3.setValue("黄色");
        paramsBean3.setDisplayType("颜色");
        paramsBean3.setResourceId(R.drawable.ic_filter_yellow);

        ParamsBean paramsBean4 = new ParamsBean();
        paramsBean4.setDisplayName("绿色");
        paramsBean4.setValue("绿色");
        paramsBean4.setDisplayType("颜色");
        paramsBean4.setResourceId(R.drawable.ic_filter_green);

        ParamsBean paramsBean5 = new ParamsBean();
        paramsBean5.setDisplayName("青色");
        paramsBean5.setValue("青色");
        paramsBean5.setDisplayType("颜色");
        paramsBean5.setResourceId(R.drawable.ic_filter_qing);

        ParamsBean paramsBean6 = new ParamsBean();
        paramsBean6.setDisplayName("蓝色");
        paramsBean6.setValue("蓝色");
        paramsBean6.setDisplayType("颜色");
        paramsBean6.setResourceId(R.drawable.ic_filter_blue);

        ParamsBean paramsBean7 = new ParamsBean();
        paramsBean7.setDisplayName("紫色");
        paramsBean7.setValue("紫色");
        paramsBean7.setDisplayType("颜色");
        paramsBean7.setResourceId(R.drawable.ic_filter_purple);

        ParamsBean paramsBean8 = new ParamsBean();
        paramsBean8.setDisplayName("棕色");
        paramsBean8.setValue("棕色");
        paramsBean8.setDisplayType("颜色");
        paramsBean8.setResourceId(R.drawable.ic_filter_brown);

        ParamsBean paramsBean9 = new ParamsBean();
        paramsBean9.setDisplayName("白色");
        paramsBean9.setValue("白色");
        paramsBean9.setDisplayType("颜色");
        paramsBean9.setResourceId(R.drawable.ic_filter_white);

        ParamsBean paramsBean10 = new ParamsBean();
        paramsBean10.setDisplayName("灰黑色");
        paramsBean10.setValue("灰黑色");
        paramsBean10.setDisplayType("颜色");
        paramsBean10.setResourceId(R.drawable.ic_filter_gray_black);

        paramsBeanList.add(paramsBean);
        paramsBeanList.add(paramsBean1);
        paramsBeanList.add(paramsBean2);
        paramsBeanList.add(paramsBean3);
        paramsBeanList.add(paramsBean4);
        paramsBeanList.add(paramsBean5);
        paramsBeanList.add(paramsBean6);
        paramsBeanList.add(paramsBean7);
        paramsBeanList.add(paramsBean8);
        paramsBeanList.add(paramsBean9);
        paramsBeanList.add(paramsBean10);
        return paramsBeanList;
    }

    /**
     * 添加空间数据，写死
     */
    private List<ParamsBean> addSpace() {
        // Eight fixed space options that carry only a display name and an equal value, with no
        // display type and no drawables.
        List<ParamsBean> paramsBeanList = new ArrayList<>();
        ParamsBean paramsBean = new ParamsBean();
        paramsBean.setDisplayName("办公");
        paramsBean.setValue("办公");

        ParamsBean paramsBean1 = new ParamsBean();
        paramsBean1.setDisplayName("客厅");
        paramsBean1.setValue("客厅");

        ParamsBean paramsBean2 = new ParamsBean();
        paramsBean2.setDisplayName("书房");
        paramsBean2.setValue("书房");

        ParamsBean paramsBean3 = new ParamsBean();
        paramsBean3.setDisplayName("餐厅");
        paramsBean3.setValue("餐厅");

        ParamsBean paramsBean4 = new ParamsBean();
        paramsBean4.setDisplayName("儿童房");
        paramsBean4.setValue("儿童房");

        ParamsBean paramsBean5 = new ParamsBean();
        paramsBean5.setDisplayName("走廊/回廊");
        paramsBean5.setValue("走廊/回廊");

        ParamsBean paramsBean6 = new ParamsBean();
        paramsBean6.setDisplayName("卧室");
        paramsBean6.setValue("卧室");

        ParamsBean paramsBean7 = new ParamsBean();
        paramsBean7.setDisplayName("酒店大堂");
        paramsBean7.setValue("酒店大堂");

        paramsBeanList.add(paramsBean);
        paramsBeanList.add(paramsBean1);
        paramsBeanList.add(paramsBean2);
        paramsBeanList.add(paramsBean3);
        paramsBeanList.add(paramsBean4);
        paramsBeanList.add(paramsBean5);
        paramsBeanList.add(paramsBean6);
        paramsBeanList.add(paramsBean7);

        return paramsBeanList;
    }

    public FilterParams.BodyBean getSizeParams() {
        // Searches the groups from the last loadData in order for the one named minSize-maxSize
        // and returns the first match. It returns null if nothing matched or nothing has been
        // loaded yet.
        for (FilterParams.BodyBean bean : mOriginals) {
            if (bean.getName().equals("minSize-maxSize")) {
                return bean;
            }
        }
        return null;
    }
}
