/*
 * Cycles lines through a TextSwitcher. startAutoScroll shows the first line without animation and
 * posts the runnable next. next shows the following line with the roll animation and posts itself
 * again. show wraps currentIndex by the list size, so the lines repeat. The runnable is removed on
 * detach and posted again on attach while running is set, so it only fires while the view is in a
 * window. setDuring rebuilds the in and out animations, so changing it changes both the roll
 * length and the spacing between rolls.
 */
package com.dalmelia.user.views;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.jaltaro.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Notice ticker: shows one line at a time ("head" in the accent colour, then the text) and rolls
 * up to the next line every few seconds, round and round. getCurrentIndex() is the index after
 * the line on show.
 */
public class UpDownTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {
    /**
     * How long a line stays still before the next roll starts.
     */
    private static final int SHOW_MS = 3000;
    private List<String> texts = new ArrayList<>();
    private List<String> heads = new ArrayList<>();
    private int during = 500;
    private int currentIndex;
    private boolean running;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            show(true);
            // The delay adds the animation length, so each line rests SHOW_MS after its roll ends:
            // 3000 + 500 = 3500 ms between rolls by default.
            postDelayed(this, SHOW_MS + during);
        }
    };

    public UpDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The factory must be set before setText or setCurrentText can use the switcher's
        // TextViews.
        setFactory(this);
        // Installs the default 500 ms roll animations.
        setDuring(during);
    }

    @Override
    public View makeView() {
        TextView tv = new TextView(getContext());
        tv.setSingleLine();
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tv.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color));
        // Fills the switcher, so the translations measured in the view's own height move one whole
        // line.
        tv.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return tv;
    }

    public void setTextList(List<String> texts) {
        this.texts = texts;
    }

    /** Heads by the same index as the texts; a missing or empty head shows no head. */
    public void setTextHead(List<String> heads) {
        this.heads = heads;
    }

    /** Length of the roll from one line to the next, in ms. */
    public void setDuring(int ms) {
        during = ms;
        // The incoming line slides up from one own height below while the outgoing one slides up
        // one own height out, which makes the upward roll.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        in.setDuration(ms);
        out.setDuration(ms);
        setInAnimation(in);
        setOutAnimation(out);
    }

    public void setListener(View.OnClickListener listener) {
        setOnClickListener(listener);
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    /** Shows the first line now and starts rolling. */
    public void startAutoScroll() {
        // Removing first means a repeated call leaves only one copy of the runnable queued.
        removeCallbacks(next);
        currentIndex = 0;
        show(false);
        running = true;
        // Waits one full SHOW_MS before the first roll, since the first line appeared without
        // animation.
        postDelayed(next, SHOW_MS);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) {
            // Drops any copy still queued so the loop does not run twice after re-attaching.
            removeCallbacks(next);
            postDelayed(next, SHOW_MS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    private void show(boolean animate) {
        if (texts == null || texts.isEmpty()) {
            return;
        }
        // Wraps the index: with 3 texts, a currentIndex of 3 shows the first text again. The empty
        // check above keeps the size from being zero.
        int i = currentIndex % texts.size();
        String head = heads != null && i < heads.size() ? heads.get(i) : null;
        String text = texts.get(i) == null ? "" : texts.get(i);
        CharSequence line = text;
        if (!TextUtils.isEmpty(head)) {
            // Two spaces separate head and text, and only the head's characters get the accent
            // colour.
            SpannableString s = new SpannableString(head + "  " + text);
            s.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.changguoprime)),
                    0, head.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            line = s;
        }
        if (animate) {
            setText(line);
        } else {
            // Replaces the shown text with no animation.
            setCurrentText(line);
        }
        // Stores the position after the line shown, so the next call moves on to the following
        // line.
        currentIndex = i + 1;
    }
}
