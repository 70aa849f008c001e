/*
 * A full-screen pager shows artwork images and lets the user toggle which ones are chosen. It runs
 * in one of two modes, read from the "from" extra. In "yulanquanbu" mode the pager shows the whole
 * artwork list, and choices are kept in selectedPositions as index strings. In "yulan" mode
 * onCreate narrows body to the already chosen artworks and keeps their original indices in
 * yulanPositions; each page's choice is tracked in the parallel yulan_selected list. The top-right
 * button posts HANDLER_CHOOSE to mHandler, which flips the current page's mark, and onPageSelected
 * keeps currentPosition and that mark in step with the pager; the top-left button returns the
 * chosen original positions as a result, and the bottom button starts ComposeActivity with the
 * chosen image URLs.
 */
package com.soltevik.android.wall;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.soltevik.android.R;
import com.soltevik.android.home.bean.ArtWorksBean;
import com.soltevik.android.util.LogUtil;
import com.soltevik.android.view.HackyViewPager;
import com.soltevik.android.view.TextViewForPingFang;
import com.soltevik.android.wall.fragment.ImageDetailFragment;

import java.util.ArrayList;

/**
 *  预览
 */
public class ImagePagerActivity extends FragmentActivity implements View.OnClickListener {
    /**
     * Key of the extra whose value, compared case-insensitively with EXTRA_IMAGE_YULAN or
     * EXTRA_IMAGE_YULANQUANBU, picks the mode for every branch below.
     */
    public static final String EXTRA_IMAGE_FROM = "from";
    public static final String EXTRA_IMAGE_YULAN = "yulan";
    public static final String EXTRA_IMAGE_YULANQUANBU = "yulanquanbu";

    private HackyViewPager mPager;
    /**
     * In yulan mode onCreate replaces this with only the previewed artworks, so its indices then
     * match yulan_selected rather than the caller's list.
     */
    public ArrayList<ArtWorksBean> body = new ArrayList<>();//总艺术品

    /**
     * All flags start true, with one flag per page of the narrowed body; the handler flips them
     * and the exit paths read them.
     */
    public ArrayList<Boolean> yulan_selected = new ArrayList<>();//单张预览时才有
    /**
     * Chosen indices into the full artwork list, held as decimal strings; contains and remove use
     * "" + index, so entries must be in exactly that form.
     */
    public ArrayList<String> selectedPositions = new ArrayList<>();
    /**
     * Copied in onCreate so that the original indices survive while selectedPositions is rebuilt
     * on exit; entry i lines up with yulan_selected entry i.
     */
    private ArrayList<String> yulanPositions = new ArrayList<>();//单张预览时的原始位置

    /**
     * Page shown by the pager: in yulan mode it indexes yulan_selected, in yulanquanbu mode the
     * full list.
     */
    private int currentPosition = 0;

    private LinearLayout activity_imagepager_top_right,activity_imagepager_top_left;
    private TextView activity_imagepager_bottom_number;
    private TextViewForPingFang activity_imagepager_bottom_ok;
    private ImageView activity_imagepager_top_iv_choose;
    /**
     * Both values are passed unchanged from the incoming intent to ComposeActivity.
     */
    private String distance;
    private String bg_path;

    private String from;//yulan,yulanquanbu

    public static final String POSITIONS = "positions";
    public static final String CURRENTPOSITION = "currentposition";
    public static final String BODYS = "bodys";

    /**
     * Handles messages posted from onClick; only HANDLER_CHOOSE changes state, while HANDLER_YULAN
     * only logs.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_YULAN:
                    LogUtil.log("预览");
                    break;
                case HANDLER_CHOOSE://选择
                    // The yulanquanbu branch toggles membership of the current index, so the count
                    // is simply the list size; for example, ["0","3"] on page 3 becomes ["0"] and
                    // shows 1.
                    if(from.equalsIgnoreCase(EXTRA_IMAGE_YULANQUANBU)) {
                        if(selectedPositions.contains("" + currentPosition)){
                            activity_imagepager_top_iv_choose.setBackgroundResource(R.drawable.soltevik_wallpicture_default);
                            selectedPositions.remove("" + currentPosition);
                        }else{
                            activity_imagepager_top_iv_choose.setBackgroundResource(R.drawable.soltevik_wallpicture_selected);
                            selectedPositions.add("" + currentPosition);
                        }
                        activity_imagepager_bottom_number.setText(selectedPositions.size() + "");
                    }else{
                        // The yulan branch flips the page's flag and counts the true flags,
                        // because unchecked pages stay in the list; for example, flags
                        // [true,false,true] show 2.
                        int count = 0;
                        if(yulan_selected.get(currentPosition)){
                            activity_imagepager_top_iv_choose.setBackgroundResource(R.drawable.soltevik_wallpicture_default);
                            yulan_selected.set(currentPosition,false);
                        }else{
                            activity_imagepager_top_iv_choose.setBackgroundResource(R.drawable.soltevik_wallpicture_selected);
                            yulan_selected.set(currentPosition,true);
                        }
                        for(int i=0;i<yulan_selected.size();i++){
                            if(yulan_selected.get(i)){
                                count++;
                            }
                        }
                        activity_imagepager_bottom_number.setText(count + "");
                    }
                    break;
            }
        }
    };

    public static final int HANDLER_YULAN = 0;
    public static final int HANDLER_YULAN_QUANBU = 1;
    public static final int HANDLER_CHOOSE = 2;

    public ArrayList<Integer> lists = new ArrayList<Integer>();

    private TextView indicator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_detail_pager);


        // Every extra is read first, because both mode branches below use from and
        // selectedPositions.
        distance = getIntent().getStringExtra("distance");
        bg_path = getIntent().getStringExtra("bitmap_path");
        body = (ArrayList<ArtWorksBean>) getIntent().getSerializableExtra(BODYS);
        selectedPositions = getIntent().getStringArrayListExtra(POSITIONS);
        from = getIntent().getStringExtra(EXTRA_IMAGE_FROM);

        // yulanquanbu keeps the full list and opens on the page the caller asked for, defaulting
        // to 0.
        if(from.equalsIgnoreCase(EXTRA_IMAGE_YULANQUANBU)) {
            currentPosition = getIntent().getIntExtra(CURRENTPOSITION, 0);
        }else{
            // yulan builds body from just the chosen artworks, in selectedPositions order, each
            // marked chosen; for example, a body of 10 with positions ["2","7"] gives two pages,
            // yulanPositions ["2","7"] and flags [true,true].
            yulanPositions = new ArrayList<String>(selectedPositions);
            ArrayList<ArtWorksBean> list = new ArrayList<ArtWorksBean>();
            for (int i=0;i<selectedPositions.size();i++){
                list.add(body.get(Integer.valueOf(selectedPositions.get(i))));
                yulan_selected.add(true);
            }
            body = list;
        }

        activity_imagepager_bottom_number = (TextView) findViewById(R.id.activity_imagepager_bottom_number);
        activity_imagepager_bottom_ok = (TextViewForPingFang) findViewById(R.id.activity_imagepager_bottom_ok);
        activity_imagepager_top_left = (LinearLayout) findViewById(R.id.activity_imagepager_top_left);
        activity_imagepager_top_right = (LinearLayout) findViewById(R.id.activity_imagepager_top_right);
        mPager = (HackyViewPager) findViewById(R.id.pager);
        activity_imagepager_top_iv_choose = (ImageView) findViewById(R.id.activity_imagepager_top_iv_choose);

        activity_imagepager_top_left.setOnClickListener(this);
        activity_imagepager_top_right.setOnClickListener(this);
        activity_imagepager_bottom_ok.setOnClickListener(this);

        // The adapter reads body on each call, so it must be attached after body has been
        // narrowed.
        ImagePagerAdapter mAdapter = new ImagePagerAdapter(getSupportFragmentManager());
        mPager.setAdapter(mAdapter);

        if(from.equalsIgnoreCase(EXTRA_IMAGE_YULANQUANBU)) {
            mPager.setCurrentItem(currentPosition);
            if(selectedPositions.contains("" + currentPosition)){
                activity_imagepager_top_iv_choose.setBackgroundResource(R.drawable.soltevik_wallpicture_selected);
            }else{
                activity_imagepager_top_iv_choose.setBackgroundResource(R.drawable.soltevik_wallpicture_default);
            }
        }else{
            // In yulan mode every page starts chosen, so the mark on page 0 starts selected.
            mPager.setCurrentItem(0);
            activity_imagepager_top_iv_choose.setBackgroundResource(R.drawable.soltevik_wallpicture_selected);
        }

        indicator = (TextView) findViewById(R.id.indicator);
        // The indicator takes a 1-based page number and the page count, e.g. 1 and 2 for the first
        // of two pages.
        CharSequence text = getString(R.string.viewpager_indicator, mPager.getCurrentItem() + 1, mPager.getAdapter().getCount());
        indicator.setText(text);
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                CharSequence text = getString(R.string.viewpager_indicator, position + 1, mPager.getAdapter().getCount());
                indicator.setText(text);
                // Only the two known modes update currentPosition and the mark; any other from
                // value leaves them unchanged.
                if(from.equalsIgnoreCase(EXTRA_IMAGE_YULAN)){
                    currentPosition = position;
                    if(yulan_selected.get(position)){
                        activity_imagepager_top_iv_choose.setBackgroundResource(R.drawable.soltevik_wallpicture_selected);
                    }else{
                        activity_imagepager_top_iv_choose.setBackgroundResource(R.drawable.soltevik_wallpicture_default);
                    }
                }else if(from.equalsIgnoreCase(EXTRA_IMAGE_YULANQUANBU)){
                    currentPosition = position;
                    if(selectedPositions.contains("" + position)){
                        activity_imagepager_top_iv_choose.setBackgroundResource(R.drawable.soltevik_wallpicture_selected);
                    }else{
                        activity_imagepager_top_iv_choose.setBackgroundResource(R.drawable.soltevik_wallpicture_default);
                    }
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

        });

        // Initial count; in yulan mode it equals the page count, because all flags start true.
        activity_imagepager_bottom_number.setText(selectedPositions.size() + "");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_imagepager_top_left:
                // yulanquanbu returns the live index strings of the full list under "positions"
                // with result code 102.
                if(from.equalsIgnoreCase(EXTRA_IMAGE_YULANQUANBU)) {
                    Intent intent = new Intent();
                    intent.putStringArrayListExtra("positions", selectedPositions);
                    setResult(102, intent);
                    finish();
                }else{
                    if(from.equalsIgnoreCase(EXTRA_IMAGE_YULAN)){
                        //删除那些取消的选项
                        selectedPositions = new ArrayList<String>(yulanPositions);
                        // Walking from the end lets remove(int) drop entries without shifting the
                        // lower indices still to be checked against yulan_selected; for example,
                        // yulanPositions ["2","7","9"] with flags [true,false,true] becomes
                        // ["2","9"].
                        for (int i=yulan_selected.size()-1; i>=0; i--) {
                            if(!yulan_selected.get(i)){
                                selectedPositions.remove(i);
                            }
                        }
                    }
                    // Any mode other than yulanquanbu returns result code 101; if from matches
                    // neither mode, selectedPositions is returned as received.
                    Intent intent = new Intent();
                    intent.putStringArrayListExtra("positions", selectedPositions);
                    setResult(101, intent);
                    finish();
                }
                break;
            case R.id.activity_imagepager_top_right:
                // Toggles the current page through the handler.
                mHandler.sendEmptyMessage(HANDLER_CHOOSE);
                break;
            case R.id.activity_imagepager_bottom_ok:
                if(from.equalsIgnoreCase(EXTRA_IMAGE_YULAN)) {
                    // Proceeds only if at least one page is still marked; otherwise a toast is
                    // shown.
                    if(yulan_selected.contains(true)) {
                        // Same rebuild as on the top-left button, so selectedPositions reflects
                        // the flags even though the intent below sends only URLs.
                        selectedPositions = new ArrayList<String>(yulanPositions);
                        for (int i=yulan_selected.size()-1; i>=0; i--) {
                            if (!yulan_selected.get(i)) {
                                selectedPositions.remove(i);
                            }
                        }
                        Intent intent = new Intent(ImagePagerActivity.this, ComposeActivity.class);
                        ArrayList<String> ids = new ArrayList<String>();
                        // body only holds the previewed artworks here, in the same order as yulan_selected
                        for (int i = 0; i < yulan_selected.size(); i++) {
                            if (yulan_selected.get(i)) {
                                ids.add(body.get(i).getImgUrl());
                            }
                        }
                        // ComposeActivity gets the URLs under "imgurl", plus distance and
                        // bitmap_path passed through from the incoming intent.
                        intent.putStringArrayListExtra("imgurl", ids);
                        intent.putExtra("distance", distance);
                        intent.putExtra("bitmap_path", bg_path);
                        startActivity(intent);
                    }else{
                        Toast.makeText(ImagePagerActivity.this,"请至少选择一件艺术品",Toast.LENGTH_SHORT).show();
                    }
                }else{
                    // In other modes body is the full list, so each position string is parsed back
                    // to an index into it.
                    if(selectedPositions == null || selectedPositions.size() == 0){
                        Toast.makeText(ImagePagerActivity.this,"请至少选择一件艺术品",Toast.LENGTH_SHORT).show();

                    }else{
                        Intent intent = new Intent(ImagePagerActivity.this, ComposeActivity.class);
                        ArrayList<String> ids = new ArrayList<String>();
                        for (int i = 0; i < selectedPositions.size(); i++) {
                            ArtWorksBean bean = body.get(Integer.valueOf(selectedPositions.get(i)));
                            ids.add(bean.getImgUrl());
                        }
                        intent.putStringArrayListExtra("imgurl", ids);
                        intent.putExtra("distance", distance);
                        intent.putExtra("bitmap_path", bg_path);
                        startActivity(intent);
                    }
                }
                break;
            default:
                break;
        }
    }

    private class ImagePagerAdapter extends FragmentStatePagerAdapter {

        public ImagePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The page count follows body, which in yulan mode is the narrowed list.
            return body == null ? 0 : body.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Each page is a new ImageDetailFragment built from that artwork's image URL;
            // FragmentStatePagerAdapter may destroy and recreate it as pages scroll away and back.
            return ImageDetailFragment.newInstance(body.get(position).getImgUrl());
        }

    }

}
