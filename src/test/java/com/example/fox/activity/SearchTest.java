/*
 * Tests the search screen: hot tags and history fill their lists, and typing or tapping a tag or
 * history entry runs a query. Results arrive in pages of ten, and load-more appends the next page.
 * The inherited items, ids, row and loadMore helpers read the lists. The tests check the goods ids
 * returned, the order of the history and when the ll_ssjm panel is visible.
 */
package com.example.fox.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.fox.R;
import com.example.fox.bean.ApiSY;
import com.example.fox.fragment.FragmentSY;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.HashSet;

public class SearchTest extends BrowsingTestBase {

    @Test
    public void searchListsHistoryAndHotTagsAndFindsGoodsByName() {
        MainActivity main = MainActivityTest.logIn();
        click(fragment(main, FragmentSY.class).getView().findViewById(R.id.tv_ss));
        ActivitySearch search = next(main, ActivitySearch.class);
        RecyclerView history = search.findViewById(R.id.rv_ssls);
        RecyclerView hot = search.findViewById(R.id.rv_rmss);
        RecyclerView results = search.findViewById(R.id.recyclerview);
        // Hot tags load asynchronously, so the test waits for all five, while the history of a
        // fresh login starts empty.
        waitFor(() -> items(hot).size() == 5);
        assertEquals(0, items(history).size());

        // Tapping the second hot tag runs its query, and ll_ssjm is hidden while results show.
        click(row(hot, 1));
        waitFor(() -> ids(results).equals(Arrays.asList("17", "18")));
        assertEquals(View.GONE, search.findViewById(R.id.ll_ssjm).getVisibility());
        EditText box = search.findViewById(R.id.et_search);
        box.setText("t恤");
        waitFor(() -> ids(results).equals(Arrays.asList("3", "4", "26")));
        box.setText("帐篷");
        waitFor(() -> ids(results).size() == 2);
        // Emptying the box brings ll_ssjm back, and the history lists both queries once each.
        box.setText("");
        // each query once, the newest first
        waitFor(() -> items(history).equals(Arrays.asList("帐篷", "t恤")));
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_ssjm).getVisibility());
        // History row 1 is the older query t恤, which gives three results; result row 2 is then
        // goods 26.
        click(row(history, 1));
        waitFor(() -> ids(results).size() == 3);
        click(row(results, 2));
        assertEquals("26", next(search, ActivitySPXQ.class).getIntent().getStringExtra("goods_id"));
    }

    @Test
    public void loadMoreBringsTheNextPageAndANewQueryStartsAfresh() {
        MainActivityTest.logIn();
        ActivitySearch search = Robolectric.buildActivity(ActivitySearch.class).setup().get();
        RecyclerView results = search.findViewById(R.id.recyclerview);
        EditText box = search.findViewById(R.id.et_search);
        box.setText("经典");
        // The first page of 经典 holds ten goods, and load-more adds four more without duplicates,
        // so the set size and the list size are both 14.
        waitFor(() -> ids(results).size() == 10);
        loadMore(results);
        assertEquals(14, new HashSet<>(ids(results)).size());
        assertEquals(14, ids(results).size());
        // A new query replaces the list rather than appending to it, so only one page of ten
        // remains, every name starting with 新款.
        box.setText("新款");
        waitFor(() -> ids(results).size() != 14);
        assertEquals(10, ids(results).size());
        for (Object goods : items(results)) {
            assertTrue(((ApiSY) goods).getName().startsWith("新款"));
        }
        // so does a tag after load-more: the history's 经典, then the hot T恤
        loadMore(results);
        box.setText("");
        RecyclerView history = search.findViewById(R.id.rv_ssls);
        waitFor(() -> items(history).equals(Arrays.asList("新款", "经典")));
        click(row(history, 1));
        // Waiting on size != 14 lets the loaded-more list be replaced before the test asserts the
        // fresh first page of ten.
        waitFor(() -> ids(results).size() != 14);
        assertEquals(10, ids(results).size());
        loadMore(results);
        box.setText("");
        // Hot tag row 4 yields the same three ids as the typed t恤 query.
        click(row(search.findViewById(R.id.rv_rmss), 4));
        waitFor(() -> ids(results).equals(Arrays.asList("3", "4", "26")));
    }
}
