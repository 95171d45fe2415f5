/*
 * Shows one row per product spec with its values as single-choice tags, and keeps the current
 * choice of every bound spec in two JSON maps shared by all rows. convert fills the tags, restores
 * or defaults the choice and writes it to the maps. A tag tap updates both maps and passes them to
 * the registered listener, so setMyOnClickListener must be called before any tag is tapped.
 */
package com.example.fox.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fox.R;
import com.example.fox.bean.ApiSPXQ;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SXAdapter extends BaseQuickAdapter<ApiSPXQ.DesclistBean, BaseViewHolder> {
    /**
     * Maps each spec's desc_id to its chosen value_id. It outlives rebinding, which is how a row
     * scrolled back into view keeps its choice.
     */
    JSONObject chosenIds = new JSONObject();
    /**
     * Maps each spec name to the chosen value text, in step with chosenIds.
     */
    JSONObject chosenValues = new JSONObject();

    public SXAdapter() {
        super(R.layout.item_listsx);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApiSPXQ.DesclistBean item) {
        List<String> list = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(mContext);
        helper.setText(R.id.tv_name, item.getName());
        TagFlowLayout flowlayout = helper.getView(R.id.flowlayout);
        List<ApiSPXQ.DesclistBean.InfolistBean> infolist = item.getInfolist();
        // A null infolist throws here; an empty one makes the get(chosen) below throw
        // IndexOutOfBoundsException. chosen is the value already stored for this spec, else 0.
        int chosen = 0;
        for (int i = 0; i < infolist.size(); i++) {
            list.add(infolist.get(i).getValue());
            // Example: with values Red and Blue, Blue's value_id 12, and chosenIds holding 12 for
            // this desc_id, chosen becomes 1. With no match, chosen stays 0.
            if (chosenIds.optString(item.getDesc_id()).equals(infolist.get(i).getValue_id())) {
                chosen = i;
            }
        }
        TagAdapter tagAdapter = new TagAdapter<String>(list) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) inflater.inflate(R.layout.listsx_tv_sx,
                        flowlayout, false);
                tv.setText(s);
                return tv;
            }
        };
        flowlayout.setAdapter(tagAdapter);
        // The first value is selected by default; a rebound row keeps the value picked before.
        tagAdapter.setSelectedList(chosen);

        try {
            // Writing the default on every bind means both maps hold a choice for each spec bound
            // so far, even before any tap.
            chosenIds.put(item.getDesc_id(), infolist.get(chosen).getValue_id());
            chosenValues.put(item.getName(), infolist.get(chosen).getValue());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Passing one position replaces the whole selection, so only one value per spec is
                // marked.
                tagAdapter.setSelectedList(position);
                try {
                    chosenIds.put(item.getDesc_id(), infolist.get(position).getValue_id());
                    chosenValues.put(item.getName(), infolist.get(position).getValue());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The listener gets the ids as a JSON string but the values map itself, so it sees
                // later changes to that map. With no listener set, this call throws.
                mMyOnClickListener.CkwlClick(chosenIds.toString(), chosenValues);
                return false;
            }
        });


    }


    private MyOnClickListener mMyOnClickListener;

    public interface MyOnClickListener {
        void CkwlClick(String id, JSONObject json);
    }

    public void setMyOnClickListener(MyOnClickListener onClickListener) {
        mMyOnClickListener = onClickListener;
    }
}
