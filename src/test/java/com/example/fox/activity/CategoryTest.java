/*
 * Runs the category screens end to end under Robolectric. The category tree in the main activity's
 * FragmentFL opens ActivityFLSX for a cate_id, and its goods list is then narrowed through the
 * ListDialogFLSX filter dialog and the nested ListDialogFLPLSX. The helpers chip, filter and
 * confirm each tap a view and then poll with waitFor until the server's reply shows in a list, so
 * every assertion runs after the asynchronous load. The tests cover folding the tree, the
 * category-then-attribute-then-price path, a picked value surviving a fold, a refused attribute
 * load, and how attribute picks and price bounds narrow the results.
 */
package com.example.fox.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.fox.R;
import com.example.fox.dialog.ListDialogFLPLSX;
import com.example.fox.dialog.ListDialogFLSX;
import com.example.fox.fragment.FragmentFL;
import com.example.fox.net.HttpUrl;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

public class CategoryTest extends BrowsingTestBase {

    /** Taps chip index of the grid in row position of a filter dialog's grouped list. */
    private static void chip(RecyclerView groups, int position, int index) {
        // The outer list's row holds its own R.id.recyclerview of chips. The inner row is looked
        // up only after the outer row is bound, so position must be a row that is currently laid
        // out.
        click(row(row(groups, position).findViewById(R.id.recyclerview), index));
    }

    /** ActivityFLSX of cate_id with its filter dialog open and loaded. */
    private static Dialog filter(ActivityFLSX screen) {
        click(screen.findViewById(R.id.tv_sx));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ListDialogFLSX && dialog.isShowing());
        waitFor(() -> items(dialog.findViewById(R.id.recyclerview)).size() > 0);
        return dialog;
    }

    /**
     * The ids are the exact expected goods ids in display order. With no ids, the call waits for
     * the screen's list to become empty.
     */
    private static void confirm(ActivityFLSX screen, Dialog dialog, String... ids) {
        click(dialog.findViewById(R.id.tv_confirm));
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        waitFor(() -> ids(list).equals(Arrays.asList(ids)));
    }

    @Test
    public void categoryTreeOpensAGroupWhoseFilterListsOnlyMatchingGoods() {
        MainActivity main = MainActivityTest.logIn();
        click(main.findViewById(R.id.rb_fl));
        RecyclerView tree = fragment(main, FragmentFL.class).getView().findViewById(R.id.recyclerview);
        // Nine rows mix group headers, which carry R.id.title, and their children, which carry
        // R.id.tv_name.
        waitFor(() -> tree.getAdapter() != null && tree.getAdapter().getItemCount() == 9);
        assertEquals("服装", text(row(tree, 0), R.id.title));
        assertEquals("男装", text(row(tree, 2), R.id.tv_name));
        // Tapping the first header folds its children, so the next header moves up to row 1. The
        // second tap unfolds it again and restores the nine rows.
        click(row(tree, 0));
        assertEquals("家居", text(row(tree, 1), R.id.title));
        click(row(tree, 0));
        assertEquals(9, tree.getAdapter().getItemCount());
        // Row 1 is the first child of the first group. It opens ActivityFLSX with cate_id "2".
        click(row(tree, 1));
        ActivityFLSX screen = next(main, ActivityFLSX.class);
        assertEquals("2", screen.getIntent().getStringExtra("cate_id"));
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        waitFor(() -> ids(list).equals(Arrays.asList("1", "2", "3", "4", "25", "26")));

        Dialog dialog = filter(screen);
        // fl_pl stacks a second dialog on the filter dialog. Its grouped list has four rows, and
        // chip(groups, 3, 0) picks the first entry of the last row.
        click(dialog.findViewById(R.id.fl_pl));
        Dialog all = ShadowDialog.getLatestDialog();
        assertTrue(all instanceof ListDialogFLPLSX);
        RecyclerView groups = all.findViewById(R.id.recyclerview);
        waitFor(() -> items(groups).size() == 4);
        assertEquals("男装", text(row(groups, 2), R.id.title));
        chip(groups, 3, 0);
        click(all.findViewById(R.id.tv_confirm));
        // Confirming closes only the nested dialog. The outer dialog then reloads its attribute
        // rows for the picked category, which the wait for three colour chips detects.
        assertFalse(all.isShowing());
        // 衬衫's colours are 红色, 黑色, 白色 and sizes S, M, L
        RecyclerView attrs = dialog.findViewById(R.id.recyclerview);
        waitFor(() -> items(row(attrs, 1).findViewById(R.id.recyclerview)).size() == 3);
        // The attribute list alternates header rows and value rows, so rows 1 and 3 hold colours
        // and sizes. By the order in the comment above, colour index 2 is 白色 and size index 1 is
        // M.
        chip(attrs, 1, 2);
        chip(attrs, 3, 1);
        // Tapping price row 1 fills the lower bound et_dj with "20". Together with the two picks,
        // only goods 6 remains.
        click(row(dialog.findViewById(R.id.rv_jg), 1));
        assertEquals("20", ((EditText) dialog.findViewById(R.id.et_dj)).getText().toString());
        confirm(screen, dialog, "6");
    }

    /** A picked value stays the only one marked when its group's row is drawn again (header folded). */
    @Test
    public void foldingAGroupKeepsOnlyThePickedValueMarked() {
        // The screen is built directly from an Intent carrying cate_id "2", which skips the tree.
        // The six ids loaded in the first test are the signal that loading finished.
        ActivityFLSX screen = Robolectric.buildActivity(ActivityFLSX.class, new Intent().putExtra("cate_id", "2")).setup().get();
        waitFor(() -> ids(screen.findViewById(R.id.recyclerview)).size() == 6);
        RecyclerView attrs = filter(screen).findViewById(R.id.recyclerview);
        chip(attrs, 1, 1);
        // Row 0 is the colour header, and tapping it folds the group. The value list is read again
        // afterwards so the checks see the redrawn row: index 1 is marked and the index 0 value
        // that was first selected is not.
        click(row(attrs, 0));
        RecyclerView values = row(attrs, 1).findViewById(R.id.recyclerview);
        assertFalse(row(values, 0).findViewById(R.id.tv_label).isSelected());
        assertTrue(row(values, 1).findViewById(R.id.tv_label).isSelected());
    }

    /** Confirming after the attributes failed to load filters by the first category alone. */
    @Test
    public void confirmWithoutAttributesFiltersByCategory() {
        // The next SEACHDESC request is refused, so the attribute rows never load and a toast
        // appears. The goods list still loads its six ids.
        refuseNext(HttpUrl.SEACHDESC);
        ActivityFLSX screen = Robolectric.buildActivity(ActivityFLSX.class, new Intent().putExtra("cate_id", "2")).setup().get();
        waitForToast("服务器繁忙");
        waitFor(() -> ids(screen.findViewById(R.id.recyclerview)).size() == 6);
        // The dialog is opened by hand because filter would wait for attribute rows that never
        // come. Confirming with no attributes narrows the six goods to 1, 2 and 25.
        click(screen.findViewById(R.id.tv_sx));
        confirm(screen, ShadowDialog.getLatestDialog(), "1", "2", "25");
    }

    @Test
    public void filterNeedsEveryAttributeAndBothPriceBounds() {
        ActivityFLSX screen = Robolectric.buildActivity(ActivityFLSX.class, new Intent().putExtra("cate_id", "2")).setup().get();
        waitFor(() -> ids(screen.findViewById(R.id.recyclerview)).size() == 6);
        Dialog dialog = filter(screen);
        // T恤: goods 3 白色 L 89.00, 4 红色 L 15.92, 26 白色 M 29.90; the first values are preselected
        click(row(dialog.findViewById(R.id.rv_pl), 1));
        RecyclerView attrs = dialog.findViewById(R.id.recyclerview);
        waitFor(() -> "M".equals(text(row(row(attrs, 3).findViewById(R.id.recyclerview), 0), R.id.tv_label)));
        // The preselected first values must be 红色 and M, because none of the listed goods matches
        // both and the list comes back empty.
        confirm(screen, dialog);
        assertEquals(Collections.emptyList(), ids(screen.findViewById(R.id.recyclerview)));
        // The test keeps using the first dialog and attrs, so tapping tv_sx shows the same dialog
        // again with its earlier picks kept. Switching to size index 1 (L) leaves goods 4, which
        // is 红色 L.
        filter(screen);
        chip(attrs, 3, 1);
        confirm(screen, dialog, "4");
        filter(screen);
        // Colour index 1 is 白色. With L kept and a price range of 89 to 89, goods 3 at 89.00 is the
        // only match.
        chip(attrs, 1, 1);
        ((EditText) dialog.findViewById(R.id.et_dj)).setText("89");
        ((EditText) dialog.findViewById(R.id.et_gj)).setText("89");
        confirm(screen, dialog, "3");
        filter(screen);
        ((EditText) dialog.findViewById(R.id.et_dj)).setText("89.01");
        ((EditText) dialog.findViewById(R.id.et_gj)).setText("");
        confirm(screen, dialog);
    }
}
