/* Stand-in for hongyang FlowLayout 1.1.x (com.zhy.view.flowlayout): written from this app's callers. */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.FrameLayout;

import java.util.Set;

/**
 * A FlowLayout whose children come from a TagAdapter. Tapping a tag selects it alone (single
 * choice; tapping the selected tag clears it), then calls the OnTagClickListener.
 * <p>
 * Each tag view sits in a small checkable frame that carries the tag's margins; the tag view
 * duplicates the frame's state, so selectors keyed on state_selected or state_checked both work.
 */
public class TagFlowLayout extends FlowLayout {

    private TagAdapter<?> mTagAdapter;
    private OnTagClickListener mOnTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public interface OnTagClickListener {
        /** view is the adapter's tag view; the return value is ignored. */
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    /** Rebuilds the children from this adapter and shows its current selection. */
    public void setAdapter(TagAdapter adapter) {
        if (mTagAdapter != null && mTagAdapter != adapter && mTagAdapter.getAttached() == this) {
            mTagAdapter.attach(null);
        }
        mTagAdapter = adapter;
        if (adapter != null) {
            adapter.attach(this);
        }
        rebuild();
    }

    public TagAdapter<?> getAdapter() {
        return mTagAdapter;
    }

    void rebuild() {
        removeAllViews();
        if (mTagAdapter == null) {
            return;
        }
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            View tag = tagViewAt(mTagAdapter, i);
            final TagView frame = new TagView(getContext());
            ViewGroup.LayoutParams tagParams = tag.getLayoutParams();
            MarginLayoutParams frameParams;
            if (tagParams instanceof MarginLayoutParams) {
                frameParams = new MarginLayoutParams((MarginLayoutParams) tagParams);
            } else if (tagParams != null) {
                frameParams = new MarginLayoutParams(tagParams);
            } else {
                frameParams = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            }
            int w = tagParams != null ? tagParams.width : LayoutParams.WRAP_CONTENT;
            int h = tagParams != null ? tagParams.height : LayoutParams.WRAP_CONTENT;
            tag.setDuplicateParentStateEnabled(true);
            frame.addView(tag, new FrameLayout.LayoutParams(w, h));
            final int position = i;
            frame.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagTapped(frame, position);
                }
            });
            addView(frame, frameParams);
        }
        applySelection();
    }

    private <T> View tagViewAt(TagAdapter<T> adapter, int position) {
        return adapter.getView(this, position, adapter.getItem(position));
    }

    /** Marks the adapter's selected positions on the tag views. */
    void applySelection() {
        if (mTagAdapter == null) {
            return;
        }
        Set<Integer> checked = mTagAdapter.getPreCheckedList();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean on = checked.contains(i);
            if (child instanceof TagView) {
                ((TagView) child).setChecked(on);
            }
            child.setSelected(on);
        }
    }

    private void onTagTapped(TagView frame, int position) {
        if (mTagAdapter == null) {
            return;
        }
        Set<Integer> checked = mTagAdapter.getPreCheckedList();
        if (checked.contains(position)) {
            checked.remove(position);
        } else {
            checked.clear();
            checked.add(position);
        }
        applySelection();
        if (mOnTagClickListener != null) {
            View tag = frame.getChildCount() > 0 ? frame.getChildAt(0) : frame;
            mOnTagClickListener.onTagClick(tag, position, this);
        }
    }

    /** The checkable frame around one tag view. */
    private static final class TagView extends FrameLayout implements Checkable {
        private static final int[] CHECK_STATE = new int[]{android.R.attr.state_checked};
        private boolean checked;

        TagView(Context context) {
            super(context);
        }

        @Override
        protected int[] onCreateDrawableState(int extraSpace) {
            int[] state = super.onCreateDrawableState(extraSpace + 1);
            if (checked) {
                mergeDrawableStates(state, CHECK_STATE);
            }
            return state;
        }

        @Override
        public void setChecked(boolean value) {
            if (checked != value) {
                checked = value;
                refreshDrawableState();
            }
        }

        @Override
        public boolean isChecked() {
            return checked;
        }

        @Override
        public void toggle() {
            setChecked(!checked);
        }
    }
}
