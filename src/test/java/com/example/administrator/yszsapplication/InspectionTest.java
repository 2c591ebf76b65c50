/*
 * Drives the shop's inspection-record screens end to end under Robolectric against an in-process
 * backend. Each test signs a shop in, seeds inspection records through Inspections, opens
 * RecordActivity, and checks which tab lists each record and which detail screen a row opens. The
 * private helpers share the shopId field, so signedInShop must run before inspect or rectify.
 * Records then move through rectification and audit, either through the screens themselves or
 * through Inspections.audit, and the record tabs are reopened to see each new state.
 */
package com.example.administrator.yszsapplication;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.yszsapplication.activity.AuditeCompliteActivity;
import com.example.administrator.yszsapplication.activity.AuditingActivity;
import com.example.administrator.yszsapplication.activity.NoNeedChanageActivity;
import com.example.administrator.yszsapplication.activity.RecordActivity;
import com.example.administrator.yszsapplication.activity.RectificationAfterActivity;
import com.example.administrator.yszsapplication.activity.RectificationBefActivity;
import com.example.administrator.yszsapplication.activity.TwoReActivity;
import com.example.administrator.yszsapplication.fragment.FourFragment;
import com.example.administrator.yszsapplication.fragment.OneFragment;
import com.example.administrator.yszsapplication.fragment.ThreeFragment;
import com.example.administrator.yszsapplication.fragment.TwoFragment;
import com.example.administrator.yszsapplication.model.JsonModel2;
import com.google.gson.Gson;

import org.junit.Test;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Inspections;

import static android.os.Looper.getMainLooper;
import static com.example.administrator.yszsapplication.StaffTest.pickPictures;
import static com.example.administrator.yszsapplication.StaffTest.row;
import static com.example.administrator.yszsapplication.StaffTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InspectionTest extends BackendTest {

    /**
     * Id of the shop the current test works on; it is null until signedInShop runs, and inspect
     * sends it with every record.
     */
    private String shopId;

    private void signedInShop(String phone) {
        // Each test passes its own phone number, so each test works with its own shop.
        shopId = (String) shop(signIn(phone), "检查店").get("id");
    }

    private String inspect(String items, String failed, String remark) {
        // Adds one inspection with a fixed date and returns its id. The first test shows the
        // routing: with no failed items the record lists in the OneFragment tab, and with failed
        // items it lists in the TwoFragment tab.
        return (String) Inspections.addRecord(backend, shopId, items, failed, remark, "2030-01-01").get("id");
    }

    /** The record tabs, opened as the shop's personal centre (ShopPersonalCenterFragment) opens them. */
    private static RecordActivity records() throws InterruptedException {
        return open(RecordActivity.class);
    }

    /** The list of a record tab. */
    private static RecyclerView list(RecordActivity records, Class<? extends Fragment> tab) {
        // Only fragments the manager currently holds are searched, and the first instance of the
        // requested tab class wins.
        for (Fragment fragment : records.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                // OneFragment keeps its list under its own view id, while every other tab is
                // looked up under twofragment_recy. getView is assumed non-null, so the tab's view
                // must already be created.
                return fragment.getView().findViewById(tab == OneFragment.class ? R.id.onefragment_recy : R.id.twofragment_recy);
            }
        }
        // Fails the test outright rather than returning null, so a missing tab surfaces here
        // instead of as a later NullPointerException.
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    /** Rows shown (the list's last item is the load-more footer). */
    private static int rows(RecyclerView list) {
        // For example, after the long list has loaded both pages the adapter reports 27 items,
        // which gives 26 rows.
        return list.getAdapter().getItemCount() - 1;
    }

    private static void look(RecyclerView list, int position) throws InterruptedException {
        // The detail screen opens from a click on the state label inside the row, not on the row
        // itself; callers then pick the opened screen up with next(...).
        click(row(list, position).findViewById(R.id.change_state_tv));
    }

    /** Rectifies a record to rectify with a picture, on the screen the "to rectify" tab opens. */
    private void rectify(String id) throws Exception {
        // The rectify screen reads only the JSON in the "checkItem" extra, so a minimal item with
        // the id and changeStatus 10 is enough to open it on that record.
        JsonModel2.CheckItem item = new JsonModel2.CheckItem();
        item.id = id;
        item.changeStatus = 10;
        RectificationBefActivity bef = open(RectificationBefActivity.class,
                new Intent(context(), RectificationBefActivity.class).putExtra("checkItem", new Gson().toJson(item)));
        // The first cell of the picture grid is the add-picture slot; clicking it starts the
        // picker, which pickPictures then answers.
        click(row((RecyclerView) bef.findViewById(R.id.change_image_recy), 0).findViewById(R.id.fiv));
        pickPictures(bef, "fixed-" + id + ".jpg");
        click(bef, R.id.btn_bef_recti_commit);
        assertEquals("提交成功", toast());
    }

    @Test
    public void recordRectifiedWithTextAndPicturesMovesToAwaitingAudit() throws Exception {
        signedInShop("13800000301");
        // The first record fails nothing and the second fails one item with a remark, so each of
        // the first two tabs should show exactly one row.
        inspect("证照公示,从业人员健康证", "", "");
        inspect("证照公示,货架卫生", "货架卫生", "货架积灰，三日内清洁");

        RecordActivity records = records();
        RecyclerView noNeed = list(records, OneFragment.class);
        assertEquals(1, rows(noNeed));
        look(noNeed, 0);
        NoNeedChanageActivity seen = next(records, NoNeedChanageActivity.class);
        assertEquals("王检查", ((TextView) seen.findViewById(R.id.no_need_check_person)).getText().toString());
        // Both inspected items of the passed record are listed.
        assertEquals(2, ((RecyclerView) seen.findViewById(R.id.no_need_recy)).getAdapter().getItemCount());

        RecyclerView toDo = list(records, TwoFragment.class);
        assertEquals(1, rows(toDo));
        assertEquals("未整改", text(row(toDo, 0), R.id.tv_two_check_state));
        look(toDo, 0);
        RectificationBefActivity bef = next(records, RectificationBefActivity.class);
        assertEquals("货架积灰，三日内清洁", ((TextView) bef.findViewById(R.id.bef_rec_yijian)).getText().toString());
        // Submitting before any picture is chosen is refused with a toast, and the test carries on
        // with the same open screen.
        click(bef, R.id.btn_bef_recti_commit);
        assertEquals("请选择已整改的照片", toast());

        type(bef, R.id.ed_bef_change_context, "已清洁货架");
        click(row((RecyclerView) bef.findViewById(R.id.change_image_recy), 0).findViewById(R.id.fiv));
        pickPictures(bef, "shelf-1.jpg", "shelf-2.jpg");
        click(bef, R.id.btn_bef_recti_commit);
        assertEquals("提交成功", toast());
        // A successful submit moves straight on to the auditing screen, which must show the typed
        // text and both pictures.
        AuditingActivity auditing = next(bef, AuditingActivity.class);
        assertEquals("已清洁货架", ((TextView) auditing.findViewById(R.id.audite_rec_yijian_three)).getText().toString());
        assertEquals(2, ((RecyclerView) auditing.findViewById(R.id.audit_image_recy_three)).getAdapter().getItemCount());

        // Reopening the record screen reloads every tab, so the record now shows under the third
        // tab and no longer under the second.
        records = records();
        assertEquals(0, rows(list(records, TwoFragment.class)));
        RecyclerView awaiting = list(records, ThreeFragment.class);
        assertEquals(1, rows(awaiting));
        look(awaiting, 0);
        next(records, AuditingActivity.class);
    }

    @Test
    public void recordInspectedWithoutPicturesOpensToBeRectified() throws Exception {
        signedInShop("13800000305");
        // Blanking the stored checkImages checks that a record without inspection pictures still
        // opens, showing an empty picture list.
        backend.find("inspections", inspect("货架卫生", "货架卫生", "货架积灰")).put("checkImages", "");
        RecordActivity records = records();
        look(list(records, TwoFragment.class), 0);
        // The screen is laid out first so that its picture list has been bound before its item
        // count is read.
        RectificationBefActivity bef = SalesTest.laidOut(next(records, RectificationBefActivity.class));
        assertEquals(0, ((RecyclerView) bef.findViewById(R.id.bef_image_recy)).getAdapter().getItemCount());
    }

    @Test
    public void rejectedRecordIsRectifiedAgainAndOpensAsReRectified() throws Exception {
        signedInShop("13800000302");
        String id = inspect("货架卫生", "货架卫生", "货架积灰");
        rectify(id);
        // A failed audit with a comment sends the record back to the second tab marked 整改不通过, and
        // its row then opens the re-rectification screen instead of the first-time one.
        Inspections.audit(backend, id, false, "仍有积灰");

        RecordActivity records = records();
        RecyclerView toDo = list(records, TwoFragment.class);
        assertEquals("整改不通过", text(row(toDo, 0), R.id.tv_two_check_state));
        look(toDo, 0);
        RectificationAfterActivity after = next(records, RectificationAfterActivity.class);
        assertEquals("仍有积灰", ((TextView) after.findViewById(R.id.after_rec_yijian_three)).getText().toString());
        type(after, R.id.ed_sign_person, "张三");
        type(after, R.id.ed_bef_change_context_four, "重新清洁");
        click(row((RecyclerView) after.findViewById(R.id.change_image_recy_four), 0).findViewById(R.id.fiv));
        pickPictures(after, "again.jpg");
        click(after, R.id.btn_bef_recti_commit);
        assertEquals("提交成功", toast());
        next(after, AuditingActivity.class);

        records = records();
        look(list(records, ThreeFragment.class), 0);
        // Once rectified a second time, the record's row in the third tab opens TwoReActivity,
        // which shows the signer and text typed on the previous screen.
        TwoReActivity reRectified = next(records, TwoReActivity.class);
        assertEquals("张三", ((TextView) reRectified.findViewById(R.id.ed_after_person_one)).getText().toString());
        assertEquals("重新清洁", ((TextView) reRectified.findViewById(R.id.after_rec_yijian_two)).getText().toString());
    }

    @Test
    public void passedRecordIsListedAsCompleteAndOpens() throws Exception {
        signedInShop("13800000303");
        String id = inspect("货架卫生", "货架卫生", "货架积灰");
        rectify(id);
        // A passed audit moves the record out of the third tab and into the fourth, marked 已完成.
        Inspections.audit(backend, id, true, "整改到位");

        RecordActivity records = records();
        assertEquals(0, rows(list(records, ThreeFragment.class)));
        RecyclerView done = list(records, FourFragment.class);
        assertEquals(1, rows(done));
        assertEquals("已完成", text(row(done, 0), R.id.change_state_tv));
        look(done, 0);
        AuditeCompliteActivity complete = next(records, AuditeCompliteActivity.class);
        assertEquals("整改到位", ((TextView) complete.findViewById(R.id.tv_complite_comfim_yijian)).getText().toString());
        assertEquals("王检查", ((TextView) complete.findViewById(R.id.tv_complite_comfim_person)).getText().toString());
        assertEquals(View.VISIBLE, complete.findViewById(R.id.linear_com).getVisibility());
    }

    @Test
    public void longListLoadsTheNextPageWhenScrolledToTheEndAgainAfterARefresh() throws Exception {
        signedInShop("13800000304");
        List<String> ids = new ArrayList<>();
        // 26 records make one full page of 20 plus 6 more; the list shows the newest first, so
        // 第25条 is at the top.
        for (int i = 0; i < 26; i++) {
            ids.add(inspect("货架卫生", "货架卫生", "第" + i + "条"));
        }
        RecordActivity records = records();
        RecyclerView toDo = list(records, TwoFragment.class);
        assertEquals(20, rows(toDo));
        assertEquals("第25条", text(row(toDo, 0), R.id.tv_two_check_yijian));
        // Scrolling to the footer asks for the second page, which brings the list to all 26 rows.
        scrollToTheEnd(toDo);
        assertEquals(26, rows(toDo));

        SwipeRefreshLayout swipe = (SwipeRefreshLayout) toDo.getParent();
        // The swipe layout keeps its refresh listener in the private field mListener; it is read
        // by reflection and called directly, so the refresh runs without a swipe gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        idle();
        // The refresh reloads only the first page, and the second scroll checks that paging still
        // works after a reset.
        assertEquals(20, rows(toDo));
        scrollToTheEnd(toDo);
        assertEquals(26, rows(toDo));
    }

    private static void scrollToTheEnd(RecyclerView list) throws InterruptedException {
        // rows(list) is the footer's position, so this scrolls to the load-more item.
        list.smoothScrollToPosition(rows(list));
        // Advances the main looper's clock so the smooth scroll and its posted callbacks run. The
        // real sleep and the idle() that follow give the delayed page request time to run and then
        // deliver its result on the main thread.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        Thread.sleep(3500);   // the screen waits 3 s before asking for the next page
        idle();
    }
}
