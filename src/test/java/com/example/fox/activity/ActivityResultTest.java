/*
 * Checks ActivityResult's picture grid: ten items in a two-column staggered layout, each laid out
 * at a fixed height in dp chosen by position (150, 130 and 200 for the first, second and fifth).
 */
package com.example.fox.activity;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.example.fox.AppTestBase;
import com.example.fox.R;
import com.vondear.rxtool.RxImageTool;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ActivityResultTest extends AppTestBase {

    @Test
    public void tenPicturesInTwoStaggeredColumnsEachAsHighAsItsSize() {
        ActivityResult result = Robolectric.buildActivity(ActivityResult.class).setup().get();
        RecyclerView list = result.findViewById(R.id.recyclerview);
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals(2, ((StaggeredGridLayoutManager) list.getLayoutManager()).getSpanCount());
        // Measuring with zero specs, then laying out 720 by 20000 px, makes room to lay out every
        // child, so getChildAt(4) exists.
        list.measure(0, 0);
        list.layout(0, 0, 720, 20000);
        assertEquals(RxImageTool.dp2px(150), list.getChildAt(0).getLayoutParams().height);
        assertEquals(RxImageTool.dp2px(130), list.getChildAt(1).getLayoutParams().height);
        assertEquals(RxImageTool.dp2px(200), list.getChildAt(4).getLayoutParams().height);
    }
}
