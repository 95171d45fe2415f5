/*
 * Shows a two-column staggered grid of ApiSPLB items. The items are built locally from two
 * parallel arrays of ten sizes and ten image addresses, with no network request. initView binds
 * the views, turns off pull-to-refresh, attaches the layout manager and AdapterSPLB, and then
 * hands over the list.
 */
package com.example.fox.activity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.fox.R;
import com.example.fox.adapter.AdapterSPLB;
import com.example.fox.bean.ApiSPLB;

import java.util.ArrayList;
import java.util.List;

public class ActivityResult extends ActivityBase {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_result;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Pull-to-refresh is turned off because the list is fixed and has nothing to reload.
        swipeLayout.setEnabled(false);
        // Two columns laid out vertically, so items of different sizes stack unevenly.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        List<ApiSPLB> list = new ArrayList<>();
        // sizes and imageUrls are parallel arrays. The loop is bounded by sizes.length, so
        // imageUrls needs at least as many entries; both hold ten.
        String[] sizes = {"150","130","150","130","200","200","200","200","200","200"};
        String[] imageUrls = {"http://pic50.nipic.com/file/20141009/10453194_005943612000_2.jpg",
                "http://v1.qzone.cc/pic/201303/18/23/00/51472c1e593ee276.jpg%21600x600.jpg",
                "http://pic4.nipic.com/20090722/1412106_074614081_2.jpg",
                "http://pic50.nipic.com/file/20141009/10453194_010250082000_2.jpg",
                "http://a4.att.hudong.com/86/46/20300542519429139817466017626.jpg",
                "http://pic50.nipic.com/file/20141009/10453194_011232024000_2.jpg",
                "http://imgsrc.baidu.com/forum/w%3D580/sign=bd0bdef48418367aad897fd51e728b68/e0c6b2529822720e01a9f12779cb0a46f31fabbd.jpg",
                "http://img01.tooopen.com/Downs/images/2009/10/18/sy_20091018124316786041.jpg",
                "http://v1.qzone.cc/pic/201303/18/23/00/51472c1bf04a1957.jpg%21600x600.jpg",
                "http://pic50.nipic.com/file/20141009/10453194_005943612000_2.jpg"
        };
        for (int i = 0; i < sizes.length; i++) {
            // The image address goes first and the size second, pairing index i of each array.
            list.add(new ApiSPLB(imageUrls[i],sizes[i]));
        }
        AdapterSPLB adapterSPLB = new AdapterSPLB();
        mRecyclerView.setAdapter(adapterSPLB);
        // The list is supplied after the adapter is attached to the RecyclerView.
        adapterSPLB.setNewData(list);
    }


}
