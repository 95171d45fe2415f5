/*
 * Drives the likes tab through its two pages, liked goods and followed shops, and the footprints
 * screen opened from it, checking what the lists show and which screens taps start. The static
 * helpers here are shared with other test classes. await and settle run the main looper against
 * real time so that replies can land. fragment digs a fragment out of nested managers, and rowNow,
 * row, texts and shows read what the laid-out rows of a list say. Each test logs in first and then
 * reads views through the fragments found this way.
 */
package com.example.fox.activity;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fox.AppTestBase;
import com.example.fox.R;
import com.example.fox.fragment.FragmentDP;
import com.example.fox.fragment.FragmentSP;
import com.example.fox.fragment.FragmentXH;
import com.example.fox.net.HttpUrl;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The likes tab: liked goods, followed shops, and the footprints reached from it. */
public class LikesTabTest extends AppTestBase {

    /** Lets the main thread, its clock and the network run until condition holds (10 s at most). */
    static void await(BooleanSupplier condition) {
        // The deadline is wall-clock time, because the looper's own clock is only advanced by hand
        // and so could not bound the wait.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Each round first advances the main looper 50 ms of simulated time, so posted and
            // delayed callbacks run before the condition is read; a condition already true still
            // costs one round.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            // Once ten real seconds pass without the condition, the test fails here instead of the
            // method returning.
            assertTrue("condition not met within 10 s", System.currentTimeMillis() < end);
            try {
                // A short real sleep gives time to work that runs off the main thread before the
                // next round.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Gives pending replies a second to arrive, for checks that nothing shows up. */
    static void settle() {
        long end = System.currentTimeMillis() + 1000;
        // The condition turns true only after a wall-clock second, so await keeps idling the
        // looper that long; it cannot fail, as 1 s stays under its 10 s bound.
        await(() -> System.currentTimeMillis() > end);
    }

    /**
     * Depth-first search: each fragment is tested itself before its children, so a matching parent
     * wins over a matching child, and null comes back when nothing in the tree matches.
     */
    static <T extends Fragment> T fragment(FragmentManager manager, Class<T> cls) {
        for (Fragment fragment : manager.getFragments()) {
            if (cls.isInstance(fragment)) {
                return cls.cast(fragment);
            }
            // Only added fragments are descended into, since androidx throws when a fragment not
            // attached to a host is asked for its child manager.
            T child = fragment.isAdded() ? fragment(fragment.getChildFragmentManager(), cls) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** The row at data position, scrolled to, or null while it is not laid out. */
    static View rowNow(RecyclerView list, int position) {
        // Scrolling first lets a position off screen be laid out; the 20 ms idle runs that layout
        // pass before the holder is looked up, and a position with no holder yet gives null.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    static View row(RecyclerView list, int position) {
        // The view found inside the lambda is not kept, so the row is asked for again once it
        // exists; that second call scrolls and idles once more.
        await(() -> rowNow(list, position) != null);
        return rowNow(list, position);
    }

    /** The text of view id in each data row of the list, or null while a row is not laid out. */
    static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        // The bound is reread from the adapter on each pass, since rowNow idles the looper and a
        // reply may change the data meanwhile.
        for (int i = 0; i < ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size(); i++) {
            View row = rowNow(list, i);
            if (row == null) {
                // One missing row makes the whole answer null, so a half-read list never compares
                // equal to the expected texts.
                return null;
            }
            texts.add(text(row, id));
        }
        return texts;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Whether the rows show exactly these texts in view id. */
    static boolean shows(RecyclerView list, int id, String... expected) {
        // With no expected texts this checks that the list is empty; a null from texts never
        // equals, so a list not yet laid out reads as false and await keeps waiting.
        return asList(expected).equals(texts(list, id));
    }

    static Intent started(android.app.Activity activity, Class<?> cls) {
        // getNextStartedActivity takes the next started intent off the shadow's queue, so repeated
        // calls check screens in start order; with none started, the class check throws on the
        // null intent.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void likedGoodsAreListedFilteredOpenedAndUnliked() {
        MainActivity main = MainActivityTest.logIn();
        click(main.findViewById(R.id.rb_xh));
        View xh = fragment(main.getSupportFragmentManager(), FragmentXH.class).getView();
        View sp = fragment(main.getSupportFragmentManager(), FragmentSP.class).getView();
        RecyclerView list = sp.findViewById(R.id.recyclerview);
        EditText search = xh.findViewById(R.id.et_ss);
        // Both liked goods show, each liked by one user; row 1 is scrolled into place before its
        // price is read.
        await(() -> shows(list, R.id.tv_name, "经典T恤 A", "新款夹克 B"));
        assertTrue(shows(list, R.id.tv_xhs, "1人喜欢", "1人喜欢"));
        assertEquals("￥299.00", text(row(list, 1), R.id.tv_price));

        // Typing in the likes fragment's search box filters the goods page beside it; clearing the
        // text brings both goods back.
        search.setText("夹克");
        await(() -> shows(list, R.id.tv_name, "新款夹克 B"));
        search.setText("");
        await(() -> shows(list, R.id.tv_name, "经典T恤 A", "新款夹克 B"));
        // Tapping the fl area of the first goods opens its detail with goods_id 3.
        click(row(list, 0).findViewById(R.id.fl));
        assertEquals("3", started(main, ActivitySPXQ.class).getStringExtra("goods_id"));

        // The row's second child is the unlike control; afterwards only the other goods remains.
        click(((ViewGroup) row(list, 0)).getChildAt(1));
        await(() -> shows(list, R.id.tv_name, "新款夹克 B"));
        // Searching for the unliked name must show nothing, and still nothing after settle, so a
        // late reply cannot put the goods back.
        search.setText("T恤");
        await(() -> shows(list, R.id.tv_name));
        settle();
        assertTrue("the unliked goods came back", shows(list, R.id.tv_name));

        // The footprints entry on the goods page and the cart icon on the likes fragment each
        // start their own screen.
        click(sp.findViewById(R.id.tv_wdzj));
        started(main, ActivityWDZJ.class);
        click(xh.findViewById(R.id.iv_gwc));
        started(main, ActivityGWC2.class);
    }

    @Test
    public void shopsPageTakesTheSearchGivenBeforeItShowsThenOpensAndUnfollows() {
        MainActivity main = MainActivityTest.logIn();
        click(main.findViewById(R.id.rb_xh));
        View xh = fragment(main.getSupportFragmentManager(), FragmentXH.class).getView();
        EditText search = xh.findViewById(R.id.et_ss);
        // The search text is set before the shops page is first opened, so the page must apply it
        // when it loads: after settle it shows no rows.
        search.setText("山野");
        click(xh.findViewById(R.id.rb_xp));
        RecyclerView list = fragment(main.getSupportFragmentManager(), FragmentDP.class).getView().findViewById(R.id.recyclerview);
        settle();
        assertTrue(shows(list, R.id.tv_name));
        // Clearing the search lists the single followed shop.
        search.setText("");
        await(() -> shows(list, R.id.tv_name, "小鹿服饰"));

        // tv_jrdp opens the shop with shop_id 2; the row's second child then unfollows it and the
        // list empties.
        click(row(list, 0).findViewById(R.id.tv_jrdp));
        assertEquals("2", started(main, ActivityDP.class).getStringExtra("shop_id"));
        click(((ViewGroup) row(list, 0)).getChildAt(1));
        await(() -> shows(list, R.id.tv_name));
        // Searching for the unfollowed shop and settling still shows nothing, so no later reply
        // puts it back.
        search.setText("小鹿");
        settle();
        assertTrue("the unfollowed shop came back", shows(list, R.id.tv_name));
    }

    @Test
    public void footprintsListOpenedGoodsNewestFirstTenAPageFilteredAndOpenThem() {
        MainActivity main = MainActivityTest.logIn();
        click(main.findViewById(R.id.rb_xh));
        // Opens footprints from the goods page's entry and takes the screen it started.
        click(fragment(main.getSupportFragmentManager(), FragmentSP.class).getView().findViewById(R.id.tv_wdzj));
        ActivityWDZJ zj = next(main, ActivityWDZJ.class);
        RecyclerView list = zj.findViewById(R.id.recyclerview);
        // The first page holds ten rows, newest first, so the goods opened last comes first.
        await(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 10);
        assertEquals("经典帐篷 A", text(row(list, 0), R.id.tv_title));
        assertEquals("经典衬衫 A", text(row(list, 1), R.id.tv_title));
        // After BrowsingTestBase.loadMoreAfterARefusal on MYUSERSGOODS, the second page adds two
        // rows, 10 + 2 = 12, with the oldest goods at position 11.
        BrowsingTestBase.loadMoreAfterARefusal(list, HttpUrl.MYUSERSGOODS);
        assertEquals(12, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        assertEquals("经典连衣裙 A", text(row(list, 11), R.id.tv_title));

        ((EditText) zj.findViewById(R.id.et_ss)).setText("帐篷");
        // Filtering by the search text leaves two rows, and tapping row 1 opens goods 18.
        await(() -> shows(list, R.id.tv_title, "经典帐篷 A", "新款帐篷 B"));
        click(row(list, 1));
        assertEquals("18", started(zj, ActivitySPXQ.class).getStringExtra("goods_id"));
    }
}
