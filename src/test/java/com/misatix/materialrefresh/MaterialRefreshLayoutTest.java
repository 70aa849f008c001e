package com.misatix.materialrefresh;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The order lists' pull-to-refresh and pull-up-to-load-more, as their fragments' listeners see them. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = android.app.Application.class)
public class MaterialRefreshLayoutTest {
    private MaterialRefreshLayout layout;
    private int refreshes;
    private int loads;
    private int finishes;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        layout = new MaterialRefreshLayout(activity);
        layout.addView(new ListView(activity), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        activity.setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                refreshes++;
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                loads++;
            }

            @Override
            public void onfinish() {
                finishes++;
            }
        });
    }

    private void drag(float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            float y = fromY + (toY - fromY) * i / 10;
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    @Test
    public void pullDownRefreshesOnceUntilFinished() {
        drag(100, 500);
        assertEquals(1, refreshes);
        drag(100, 500);
        assertEquals("no second refresh while one runs", 1, refreshes);
        layout.finishRefreshing();
        assertEquals(1, finishes);
        drag(100, 500);
        assertEquals(2, refreshes);
    }

    @Test
    public void shortPullDoesNotRefresh() {
        drag(100, 130);
        assertEquals(0, refreshes);
    }

    @Test
    public void pullUpLoadsMoreOnlyWhenEnabled() {
        drag(500, 100);
        assertEquals(0, loads);
        layout.setLoadMore(true);
        drag(500, 100);
        assertEquals(1, loads);
        assertEquals(0, refreshes);
        layout.finishRefreshLoadMore();
        drag(500, 100);
        assertEquals(2, loads);
    }
}
