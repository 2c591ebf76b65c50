/*
 * Drives the message screen against the test backend. Messages are added straight into the backend
 * for the signed-in user, and rows are read from the list on the first tab. The screen is reached
 * through the person's home, or opened with the extra that the shop's home passes. The tests check
 * newest-first order, the unread marker, that opening a message marks it read in the backend,
 * single and batch deletion, and the empty view for a shop that has no messages of its own.
 */
package com.example.administrator.yszsapplication;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.yszsapplication.activity.NewsActivity;
import com.example.administrator.yszsapplication.activity.NewsDetailsActivity;
import com.example.administrator.yszsapplication.fragment.NewsFragment;
import com.example.administrator.yszsapplication.fragment.PersonIndexFragment;

import org.junit.Test;

import java.util.Map;

import backend.Messages;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MessageTest extends BackendTest {

    /** The message screen as the person's home opens it. */
    private NewsActivity newsFromPersonHome() throws InterruptedException {
        PersonMainActivity home = open(PersonMainActivity.class);
        // Only a PersonIndexFragment carries the news entry, so the other attached fragments are
        // passed over.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PersonIndexFragment) {
                click(fragment.getView().findViewById(R.id.fl_personal_news));
            }
        }
        return next(home, NewsActivity.class);
    }

    /** The list of the first tab (all messages). */
    private static ListView all(NewsActivity news) {
        // Assumes the first attached fragment is the all-messages NewsFragment; the cast fails if
        // another fragment comes first.
        NewsFragment fragment = (NewsFragment) news.getSupportFragmentManager().getFragments().get(0);
        ListView list = fragment.getView().findViewById(R.id.lv_bill);
        // populateItems has Robolectric build the row views, without which getChildAt finds no
        // children; it runs on every call so the rows match the adapter's current data.
        shadowOf(list).populateItems();
        return list;
    }

    private static String title(ListView list, int position) {
        // Reads the row's text_view; position counts children from the top of the populated list.
        return ((TextView) list.getChildAt(position).findViewById(R.id.text_view)).getText().toString();
    }

    @Test
    public void openAMessageAndSeeItRead() throws Exception {
        Map<String, Object> user = signIn("13700000001");
        Map<String, Object> first = Messages.addMessage(backend, user.get("id"), null, "审核通过", "您的店铺已通过审核");
        Messages.addMessage(backend, user.get("id"), null, "系统维护", "今晚十点维护");
        NewsActivity news = newsFromPersonHome();
        ListView list = all(news);
        assertEquals(2, list.getCount());
        // Newest first: the message added second sits at row 0, so the first message, still
        // unread, is row 1 with its unread marker showing.
        assertEquals("系统维护", title(list, 0));
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.item_rl_is_read).getVisibility());

        shadowOf(list).performItemClick(1);
        NewsDetailsActivity details = next(news, NewsDetailsActivity.class);
        assertEquals("您的店铺已通过审核", ((TextView) details.findViewById(R.id.tv_news_content)).getText().toString());
        // first is read again after the tap; its isRead turning to 1 shows that the backend marked
        // the message read.
        assertEquals(1, first.get("isRead"));

        // Opening the screen again reloads from the backend: row 1 has lost its marker, while the
        // untouched row 0 keeps it.
        NewsActivity again = newsFromPersonHome();
        ListView reread = all(again);
        assertEquals(View.GONE, reread.getChildAt(1).findViewById(R.id.item_rl_is_read).getVisibility());
        assertEquals(View.VISIBLE, reread.getChildAt(0).findViewById(R.id.item_rl_is_read).getVisibility());
    }

    @Test
    public void deleteOneMessage() throws Exception {
        Map<String, Object> user = signIn("13700000002");
        Messages.addMessage(backend, user.get("id"), null, "一", "1");
        Messages.addMessage(backend, user.get("id"), null, "二", "2");
        NewsActivity news = newsFromPersonHome();
        ListView list = all(news);
        // Row 0 holds "二", the newer message, so "一" is what remains after the delete.
        click(list.getChildAt(0).findViewById(R.id.item_iv_news_delete));
        confirm();
        // The list is fetched again after the delete so its rows are rebuilt from the reloaded
        // data.
        list = all(news);
        assertEquals(1, list.getCount());
        assertEquals("一", title(list, 0));
        assertEquals(1, backend.table("messages").size());
    }

    @Test
    public void selectSeveralAndDeleteThemInABatch() throws Exception {
        Map<String, Object> user = signIn("13700000003");
        Messages.addMessage(backend, user.get("id"), null, "一", "1");
        Messages.addMessage(backend, user.get("id"), null, "二", "2");
        Messages.addMessage(backend, user.get("id"), null, "三", "3");
        NewsActivity news = newsFromPersonHome();
        // The subtitle tap comes before any check box is tapped; rows 0 and 2 then hold "三" and
        // "一", which leaves "二".
        click(news, R.id.tv_subtitle1);
        ListView list = all(news);
        click(list.getChildAt(0).findViewById(R.id.check_box));
        // Rows are rebuilt between taps so the second check box belongs to the current views.
        list = all(news);
        click(list.getChildAt(2).findViewById(R.id.check_box));
        NewsFragment fragment = (NewsFragment) news.getSupportFragmentManager().getFragments().get(0);
        click(fragment.getView().findViewById(R.id.tv_delete));
        confirm();
        list = all(news);
        assertEquals(1, list.getCount());
        assertEquals("二", title(list, 0));
        assertEquals(1, backend.table("messages").size());
    }

    @Test
    public void theShopsHomeShowsItsOwnMessagesOnlyAndAnEmptyList() throws Exception {
        Map<String, Object> user = signIn("13700000004");
        shop(user, "小王鲜肉店");
        // The only message is addressed to the person, so the shop-side list has nothing to show.
        Messages.addMessage(backend, user.get("id"), null, "给个人的消息", "不属于店铺");
        // as the shop's home (HomeFragment) opens it
        NewsActivity news = open(NewsActivity.class, new Intent(context(), NewsActivity.class).putExtra("sendType", "2"));
        NewsFragment fragment = (NewsFragment) news.getSupportFragmentManager().getFragments().get(0);
        // Empty case: the ll_null view shows, the srl container hides, and so does the activity's
        // subtitle row.
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.ll_null).getVisibility());
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.srl).getVisibility());
        assertEquals(View.GONE, news.findViewById(R.id.ll_tv_subtitle).getVisibility());
    }
}
