package com.example.fox.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fox.AppTestBase;
import com.example.fox.bean.ApiSY;
import com.youth.banner.Banner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Helpers of the browsing tests: lists, rows, load-more, delayed work, banner pages. */
abstract class BrowsingTestBase extends AppTestBase {

    /** Lets the main thread run what falls due within ms (delayed loads, layout passes). */
    static void later(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @SuppressWarnings("unchecked")
    static <T> List<T> items(RecyclerView list) {
        return list.getAdapter() == null ? new ArrayList<>() : ((BaseQuickAdapter<T, ?>) list.getAdapter()).getData();
    }

    /** The goods ids a goods list shows. */
    static List<String> ids(RecyclerView list) {
        List<String> ids = new ArrayList<>();
        for (Object item : items(list)) {
            ids.add(((ApiSY) item).getGoods_id());
        }
        return ids;
    }

    /** The row at adapter position, scrolled into view. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        later(20);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** Scrolls to the end so the footer asks for the next page, and waits until rows are added. */
    static void loadMore(RecyclerView list) {
        int before = items(list).size();
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        later(600);
        waitFor(() -> items(list).size() > before);
    }

    /** As loadMore, but the server refuses the first try at url; then the footer's retry is tapped. */
    static void loadMoreAfterARefusal(RecyclerView list, String url) {
        int before = items(list).size();
        refuseNext(url);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        later(600);
        waitForToast("服务器繁忙");
        row(list, list.getAdapter().getItemCount() - 1).performClick();
        later(600);
        waitFor(() -> items(list).size() > before);
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(androidx.fragment.app.FragmentActivity activity, Class<T> cls) {
        idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(fragment) && fragment.isVisible()) {
                return (T) fragment;
            }
        }
        throw new AssertionError("no visible " + cls.getSimpleName());
    }

    /** Taps the banner's page showing item index (0 = first real item). */
    static void tapBanner(Banner<?, ?> banner, int index) {
        ViewPager2 pager = banner.getViewPager2();
        pager.setCurrentItem(index + 1, false);
        later(20);
        click(((RecyclerView) pager.getChildAt(0)).getLayoutManager().findViewByPosition(index + 1));
    }

    /** The class name of the screen activity started last (without opening it). */
    static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }
}
