/*
 * Robolectric tests of the address book for user 2. They cover listing, adding, editing, choosing
 * and deleting addresses, the three-level area picker, and the registration area list. These
 * screens start one another for results, and Robolectric does not pass those results back on its
 * own, so returnTo hands each finished screen's result code and intent to its caller. addAddress
 * chains the steps in a fixed order: list, form, area picker, back to the form, confirm, back to
 * the list. Stored records are checked through AppServer.start().find on the addresses array.
 */
package com.talrivel.handa;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talrivel.Screens;
import com.talrivel.entity.AreaBean;
import com.talrivel.entity.ListAddressBean;
import com.talrivel.adapter.AreaAdapter;
import com.talrivel.server.AppServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddressBookTest {

    @Before
    public void server() throws Exception {
        Screens.server();
        Screens.login(2);
    }

    // ---- steps the store tests share

    static void click(Activity activity, int id) throws Exception {
        activity.findViewById(id).performClick();
        Screens.settle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void clickRow(Activity activity, int position) throws Exception {
        RecyclerView list = activity.findViewById(R.id.view_main);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Screens.settle();
    }

    /** Leaves a screen opened for a result (by Back unless it finished) and hands its result to the caller. */
    static void returnTo(Activity caller, Activity done) throws Exception {
        // A screen that has already called finish(), such as the picker after its third level, is
        // not backed again; a screen still open is left with Back.
        if (!done.isFinishing()) {
            done.onBackPressed();
        }
        // Robolectric matches the result to its request by the intent that started the screen, so
        // done.getIntent() must be that same intent for the caller's onActivityResult to run.
        shadowOf(caller).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        Screens.settle();
    }

    /** Adds an address in 浙江省杭州市西湖区 from the address list. */
    static void addAddress(AddressListActivity list, String name, String mobile, String detail) throws Exception {
        click(list, R.id.btn_add);
        AddressActivity form = Screens.next(AddressActivity.class);
        ((EditText) form.findViewById(R.id.et_people)).setText(name);
        ((EditText) form.findViewById(R.id.et_phone)).setText(mobile);
        ((EditText) form.findViewById(R.id.et_detail)).setText(detail);
        click(form, R.id.ll_area);
        AddressSelectActivity select = Screens.next(AddressSelectActivity.class);
        // Tapping row 0 three times picks the first province, city and county, which here give
        // 浙江省杭州市西湖区 and county id 121.
        for (int i = 0; i < 3; i++) {
            clickRow(select, 0);
        }
        returnTo(form, select);
        click(form, R.id.menu_confirm);
        returnTo(list, form);
    }

    static void delete(AddressListActivity list, int position) throws Exception {
        RecyclerView rows = list.findViewById(R.id.view_main);
        rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.btn_delete).performClick();
        // The delete button asks for confirmation, and the most recent dialog is taken to be that
        // confirmation.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        Screens.settle();
    }

    private static int rows(Activity activity) {
        return ((RecyclerView) activity.findViewById(R.id.view_main)).getAdapter().getItemCount();
    }

    private static List<String> areas(AddressSelectActivity select) {
        List<String> names = new ArrayList<>();
        // Names are read from the adapter's data rather than from laid-out rows, so rows off
        // screen are included too.
        for (AreaBean.EntityBean area : ((AreaAdapter) ((RecyclerView) select.findViewById(R.id.view_main)).getAdapter()).getData()) {
            names.add(area.getAreaName());
        }
        return names;
    }

    private static JsonObject stored(int id) throws Exception {
        return AppServer.start().find("addresses", String.valueOf(id));
    }

    // ---- tests

    @Test
    public void addingAndEditingAnAddress() throws Exception {
        AddressListActivity list = Screens.open(AddressListActivity.class);
        // User 2 starts with addresses 191 and 192. The added address is stored as 193 and is not
        // made the default (isFirst 0).
        assertEquals(2, rows(list));
        addAddress(list, "王芳", "13700000003", "学院路 2 号");
        assertEquals(3, rows(list));
        JsonObject added = stored(193);
        assertEquals("王芳", added.get("receiver").getAsString());
        assertEquals(121, added.get("townId").getAsInt());
        assertEquals(0, added.get("isFirst").getAsInt());

        RecyclerView rows = list.findViewById(R.id.view_main);
        // Row 2 is the address just added, so this edit changes record 193.
        rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.btn_edit).performClick();
        Screens.settle();
        AddressActivity form = Screens.next(AddressActivity.class);
        assertEquals("浙江省杭州市西湖区", text(form, R.id.tv_area));
        ((EditText) form.findViewById(R.id.et_detail)).setText("学院路 3 号");
        click(form, R.id.menu_confirm);
        returnTo(list, form);
        assertEquals("学院路 3 号", stored(193).get("address").getAsString());
        // The row shows the area name followed directly by the detail, with no separator.
        assertEquals("浙江省杭州市西湖区学院路 3 号", ((TextView) rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_address)).getText().toString());
    }

    @Test
    public void choosingAnAddressMakesItTheDefaultAndDeletingKeepsTheRest() throws Exception {
        AddressListActivity list = Screens.open(AddressListActivity.class);
        clickRow(list, 1);
        // Tapping a row picks it: the list finishes with RESULT_OK, returns the address as the
        // addressBean parcelable, and the server then has it as the only default.
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        ListAddressBean.EntityBean.UserAddressListBean chosen = shadowOf(list).getResultIntent().getParcelableExtra("addressBean");
        assertEquals(192, chosen.getId());
        assertEquals(1, stored(192).get("isFirst").getAsInt());
        assertEquals(0, stored(191).get("isFirst").getAsInt());

        // the list has paged to its end before the delete; the reload starts again at page 1
        list = Screens.open(AddressListActivity.class);
        delete(list, 0);
        assertNull(stored(191));
        assertEquals(1, rows(list));
        // After 191 is deleted, the one remaining row is 192, shown as name and mobile joined by
        // two tab characters.
        assertEquals("王小明\t\t13900000002", ((TextView) list.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void areaPickerReturnsProvinceCityAndCounty() throws Exception {
        AddressSelectActivity select = Screens.open(AddressSelectActivity.class);
        // Row 1 at province level is the second province, whose single city is then listed. The
        // next two row-0 taps take that city and its first county.
        clickRow(select, 1);
        assertEquals("[南京市]", areas(select).toString());
        clickRow(select, 0);
        clickRow(select, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        Intent result = shadowOf(select).getResultIntent();
        // The result joins the province, city and county ids with commas, and joins their names
        // with nothing between them.
        assertEquals("102,113,124", result.getStringExtra("id"));
        assertEquals("江苏省南京市玄武区", result.getStringExtra("name"));
    }

    @Test
    public void areaPickerBackStepsUpOneLevelThenLeaves() throws Exception {
        AddressSelectActivity select = Screens.open(AddressSelectActivity.class);
        clickRow(select, 0);
        clickRow(select, 0);
        assertEquals("[西湖区, 滨江区]", areas(select).toString());
        select.onBackPressed();
        Screens.settle();
        assertEquals("[杭州市, 宁波市]", areas(select).toString());
        // Going back to the city level also resets the header to the chosen province.
        assertEquals("浙江省", text(select, R.id.tv_address));
        select.onBackPressed();
        Screens.settle();
        assertEquals("[浙江省, 江苏省]", areas(select).toString());
        select.onBackPressed();
        // At province level, Back finishes the picker instead of stepping up a level.
        assertTrue(select.isFinishing());
    }

    @Test
    public void registrationAreaListReturnsTheTappedArea() throws Exception {
        RegistAddressAct areas = Screens.open(RegistAddressAct.class);
        ListView list = areas.findViewById(R.id.rec_address);
        assertEquals(2, list.getAdapter().getCount());
        // Clicks the second row through the ListView's item-click path, passing position 1 and id
        // 1.
        list.performItemClick(list.getChildAt(1), 1, 1);
        // The result code is the literal 1, not Activity.RESULT_OK (-1), and the result carries
        // the area's id and name.
        assertEquals(1, shadowOf(areas).getResultCode());
        assertEquals(102, shadowOf(areas).getResultIntent().getIntExtra("addressId", 0));
        assertEquals("江苏省", shadowOf(areas).getResultIntent().getStringExtra("addressName"));
    }

    @Test
    public void aListPagedToItsEndPagesAgainAfterAnAdd() throws Exception {
        // Nine copies of record 192, with ids 1000 to 1008, are added straight to the server data,
        // giving user 2 eleven addresses.
        for (int id = 1000; id < 1009; id++) {
            JsonObject copy = stored(192).deepCopy();
            copy.addProperty("id", id);
            AppServer.start().db().getAsJsonArray("addresses").add(copy);
        }
        AddressListActivity list = Screens.open(AddressListActivity.class);
        RecyclerView rows = list.findViewById(R.id.view_main);
        // Scrolling to the last rows twice makes the list load more pages until all eleven rows
        // are shown and it has reached its end.
        for (int last : new int[]{9, 10}) {
            rows.scrollToPosition(last);
            Screens.settle();
        }
        assertEquals(11, rows(list));
        addAddress(list, "林晓", "13800000001", "文三路 1 号");
        // A twelfth row appears, so a list that had reached its end loads again after returning
        // from the form.
        assertEquals(12, rows(list));
    }

    @Test
    public void registrationAreaListEndsItsLoadingWhenItFails() throws Exception {
        AppServer.start().fault("USERAREALIST");
        Screens.open(RegistAddressAct.class);
        // When the area request fails, the loading dialog must be dismissed and the failure toast
        // shown.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("加载失败", ShadowToast.getTextOfLatestToast());
    }
}
