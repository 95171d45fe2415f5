/*
 * Builds a bordered row of three text cells in code: decrease, amount and increase. setAmount is
 * the single path for changing the amount: it clamps the value to the range 1 to storage,
 * refreshes the label and the buttons, and tells the listener. A click steps the amount by one
 * through setAmount, and setGoods_storage lowers the amount through it when needed. updateButtons
 * disables and fades each button at its limit.
 */
package com.example.mylibrary;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A quantity counter "−  n  +". The amount starts at 1, never goes below 1 nor above the goods
 * storage (see {@link #setGoods_storage(long)}), and each change is reported to the listener.
 */
public class AmountView extends LinearLayout implements View.OnClickListener {

    /** Told about every change of the amount. */
    public interface OnAmountChangeListener {
        void onAmountChange(View view, long amount);
    }

    private long mAmount = 1;
    /**
     * Long.MAX_VALUE means there is no upper limit until setGoods_storage is called.
     */
    private long mGoodsStorage = Long.MAX_VALUE;
    private OnAmountChangeListener mListener;
    private final TextView mBtnDecrease;
    private final TextView mTvAmount;
    private final TextView mBtnIncrease;

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        GradientDrawable frame = new GradientDrawable();
        frame.setStroke(dp(1), Color.parseColor("#DDDDDD"));
        frame.setCornerRadius(dp(3));
        setBackground(frame);
        // The cells are 32, 44 and 32 dp wide and 30 dp high.
        mBtnDecrease = addCell("-", dp(32));
        mTvAmount = addCell(String.valueOf(mAmount), dp(44));
        mBtnIncrease = addCell("+", dp(32));
        mBtnDecrease.setOnClickListener(this);
        mBtnIncrease.setOnClickListener(this);
        // The amount starts at 1, so the decrease button starts disabled.
        updateButtons();
    }

    private TextView addCell(String text, int width) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        cell.setTextColor(Color.parseColor("#333333"));
        cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addView(cell, new LayoutParams(width, dp(30)));
        return cell;
    }

    private int dp(float value) {
        // The cast truncates, so at density 1.5 a 1 dp stroke gives 1.5, which becomes 1 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** The largest amount that may be chosen; a larger current amount is lowered to it. */
    public void setGoods_storage(long goodsStorage) {
        // A storage below 1 counts as 1; for example, 0 leaves 1 as the only amount.
        mGoodsStorage = Math.max(1, goodsStorage);
        if (mAmount > mGoodsStorage) {
            // For example, with amount 5 and storage 3 this calls setAmount(3), so the listener
            // hears about the drop. Otherwise the listener is not called.
            setAmount(mGoodsStorage);
        } else {
            updateButtons();
        }
    }

    public void setOnAmountChangeListener(OnAmountChangeListener listener) {
        mListener = listener;
    }

    public long getAmount() {
        return mAmount;
    }

    /** Sets the amount, kept between 1 and the storage, and tells the listener. */
    public void setAmount(long amount) {
        // For example, 0 gives 1, and 9 with storage 5 gives 5. The listener is told even when the
        // value is unchanged.
        mAmount = Math.max(1, Math.min(amount, mGoodsStorage));
        mTvAmount.setText(String.valueOf(mAmount));
        updateButtons();
        if (mListener != null) {
            mListener.onAmountChange(this, mAmount);
        }
    }

    @Override
    public void onClick(View v) {
        // These guards repeat the enabled checks, so a click at a limit changes nothing and
        // notifies no one.
        if (v == mBtnDecrease && mAmount > 1) {
            setAmount(mAmount - 1);
        } else if (v == mBtnIncrease && mAmount < mGoodsStorage) {
            setAmount(mAmount + 1);
        }
    }

    private void updateButtons() {
        mBtnDecrease.setEnabled(mAmount > 1);
        mBtnDecrease.setAlpha(mAmount > 1 ? 1f : 0.4f);
        // With storage 1 both buttons stay disabled.
        mBtnIncrease.setEnabled(mAmount < mGoodsStorage);
        mBtnIncrease.setAlpha(mAmount < mGoodsStorage ? 1f : 0.4f);
    }
}
