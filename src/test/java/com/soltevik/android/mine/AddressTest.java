/*
 * Exercises the delivery-address list, its editor and the three-level region picker, with each
 * test signing in under a number of its own. addresses() launches the list as the mine tab does,
 * with type "wode", and add() fills in a new address, walking the picker through province, city
 * and district by row index. openRow() opens a listed address in the editor. Rows are read through
 * the ListView's adapter, after a wait so the server's reply has reached it.
 */
package com.soltevik.android.mine;

import static com.soltevik.android.mine.Steps.back;
import static com.soltevik.android.mine.Steps.shown;
import static com.soltevik.android.mine.Steps.signIn;
import static com.soltevik.android.mine.Steps.tap;
import static com.soltevik.android.mine.Steps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;

import com.soltevik.android.AppDriver;
import com.soltevik.android.R;
import com.soltevik.android.api.entity.my.address.MyRegion;
import com.soltevik.android.ui.activity.my.address.ReceiverAddressActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Delivery addresses as the mine tab opens them (收货地址, type "wode"), regions from the areas database. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    @Before
    public void start() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void addEditPickTheDefaultAndDelete() throws Exception {
        signIn("13900000041");
        // The list is launched here and again after a default is chosen, so that the second load
        // shows the order the server returns.
        Activity list = addresses();
        AppDriver.settle(800);

        add(list, "张三");
        add(list, "李四");
        ListView rows = list.findViewById(R.id.activity_address_listview);
        // Two successful adds give exactly two rows.
        assertEquals(2, rows.getAdapter().getCount());
        assertTrue(shown(list), shown(list).contains("湖北省 武汉市 江岸区 东直门大街 1 号"));   // the codes kept, read as names

        // the second one becomes the default (a tap outside edit mode); the list shows it when opened again
        rows.performItemClick(rows.getAdapter().getView(1, null, rows), 1, 1);
        // The tap above sets the default, and this wait lets that request finish before the list
        // is reopened.
        AppDriver.settle(800);
        list = addresses();
        AppDriver.settle(800);
        rows = list.findViewById(R.id.activity_address_listview);
        View first = rows.getAdapter().getView(0, null, rows);   // the default is listed first, and marked
        assertTrue(AppDriver.texts(first).toString(), AppDriver.texts(first).contains("李四"));
        // The default is marked by the background resource of the row's marker view, read from its
        // shadow.
        assertEquals(R.drawable.soltevik_choosen, shadowOf(first.findViewById(R.id.activity_address_listview_to).getBackground()).getCreatedFromResId());

        // edit mode: a tap opens the address, which can be deleted or renamed
        tap(list, R.id.header_tv_right);
        // In edit mode row 0, the default 李四, opens in the editor, and its default switch is on.
        Activity delete = openRow(list, 0);
        assertTrue(((CompoundButton) delete.findViewById(R.id.activity_add_address_switch)).isChecked());
        // Deleting asks for confirmation, and its positive button is clicked on the next line.
        tap(delete, R.id.activity_add_address_tv_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.settle(800);
        // The list's ListView is the same one read before, so its count drops from 2 to 1 once the
        // list is back in front.
        back(list, delete);
        assertEquals(1, rows.getAdapter().getCount());
        assertFalse(shown(list).contains("李四"));

        // Row 0 is now 张三, who is renamed to 张三丰 and saved.
        Activity edit = openRow(list, 0);
        type(edit, R.id.activity_add_address_et_shoujian, "张三丰");
        tap(edit, R.id.header_tv_right);
        AppDriver.settle(800);
        back(list, edit);
        assertTrue(shown(list), shown(list).contains("张三丰"));
    }

    /** The region picker's 区/县 tab, tapped before a city is picked, lists the picked province's cities. */
    @Test
    public void districtTabBeforeACityListsTheCities() throws Exception {
        signIn("13900000042");
        Activity list = addresses();
        AppDriver.settle(800);
        tap(list, R.id.activity_address_bootom);
        Activity add = AppDriver.next();
        tap(add, R.id.activity_add_address_rl_ssq);
        Activity cities = AppDriver.next();
        AppDriver.settle(500);
        ListView lv = cities.findViewById(R.id.lv_city);
        // row ends at the index of 湖北省, because the province list is not assumed to start with it.
        int row = 0;
        while (!((MyRegion) lv.getAdapter().getItem(row)).getName().equals("湖北省")) row++;
        lv.performItemClick(lv.getAdapter().getView(row, null, lv), row, row);
        AppDriver.settle(500);
        // The district tab is tapped with only the province chosen, and it lists that province's
        // cities, beginning with 武汉市.
        tap(cities, R.id.rb_district);
        AppDriver.settle(500);
        assertTrue(lv.getAdapter().getCount() > 0);
        assertEquals("武汉市", ((MyRegion) lv.getAdapter().getItem(0)).getName());
    }

    /** A city's districts are listed after the city itself, named 全市 (the whole city). */
    @Test
    public void aCitysDistrictsFollowTheWholeCity() throws Exception {
        signIn("13900000043");
        Activity list = addresses();
        AppDriver.settle(800);
        tap(list, R.id.activity_address_bootom);
        Activity add = AppDriver.next();
        tap(add, R.id.activity_add_address_rl_ssq);
        Activity cities = AppDriver.next();
        ListView lv = cities.findViewById(R.id.lv_city);
        // Level 0 scans for 湖北省, and level 1 taps row 0, its first city. After that the list holds
        // the city's districts, with 全市 at row 0 and 江岸区 at row 1.
        for (int level = 0; level < 2; level++) {
            AppDriver.settle(500);
            int row = 0;
            while (level == 0 && !((MyRegion) lv.getAdapter().getItem(row)).getName().equals("湖北省")) row++;
            lv.performItemClick(lv.getAdapter().getView(row, null, lv), row, row);
        }
        AppDriver.settle(500);
        assertEquals("全市", ((MyRegion) lv.getAdapter().getItem(0)).getName());
        assertEquals("江岸区", ((MyRegion) lv.getAdapter().getItem(1)).getName());
    }

    /** Adds an address through 新增地址: an empty name is refused, the region is 湖北省, its first city and that city's first district. */
    public static void add(Activity list, String name) throws Exception {
        tap(list, R.id.activity_address_bootom);
        Activity add = AppDriver.next();
        // Saving before any field is filled must raise the missing-name toast.
        tap(add, R.id.header_tv_right);
        assertEquals("请填写收件人姓名", ShadowToast.getTextOfLatestToast());
        type(add, R.id.activity_add_address_et_shoujian, name);
        type(add, R.id.activity_add_address_et_phone, "13900000041");
        type(add, R.id.activity_add_address_et_street, "东直门大街 1 号");
        tap(add, R.id.activity_add_address_rl_ssq);
        Activity cities = AppDriver.next();
        // Three taps, one per level: level 0 scans to 湖北省, level 1 takes row 0 (the first city),
        // and level 2 takes row 1, the first real district after 全市. The list is looked up again
        // at each level.
        for (int level = 0; level < 3; level++) {
            AppDriver.settle(500);
            ListView lv = cities.findViewById(R.id.lv_city);
            int row = level == 2 ? 1 : 0;   // a city's row 0 is 全市, the whole city
            while (level == 0 && !((MyRegion) lv.getAdapter().getItem(row)).getName().equals("湖北省")) row++;
            lv.performItemClick(lv.getAdapter().getView(row, null, lv), row, row);
        }
        // The picker closes itself once a district is chosen, and the add screen then shows the
        // three names joined by spaces.
        assertTrue(cities.isFinishing());
        back(add, cities);
        assertTrue(shown(add), shown(add).contains("湖北省 武汉市 江岸区"));
        tap(add, R.id.header_tv_right);
        AppDriver.settle(800);
        // A complete address is saved and the add screen finishes, and back() returns to the list
        // for the caller.
        assertTrue(add.isFinishing());
        back(list, add);
    }

    /** The list as the mine tab's 收货地址 cell opens it (MineListsTest taps the grid itself). */
    private static Activity addresses() throws Exception {
        // The list is opened directly with the same "type" extra that the mine tab sends.
        return AppDriver.launch(new Intent(AppDriver.app(), ReceiverAddressActivity.class).putExtra("type", "wode"));
    }

    /**
     * Clicks a row as a finger would, then takes the editor it opened and waits for it to load.
     */
    private static Activity openRow(Activity list, int row) throws Exception {
        ListView rows = list.findViewById(R.id.activity_address_listview);
        rows.performItemClick(rows.getAdapter().getView(row, null, rows), row, row);
        Activity edit = AppDriver.next();
        AppDriver.settle(800);
        return edit;
    }
}
