/*
 * Puts a horizontally scrolling row of text tabs above a ViewPager and keeps the two in step, with
 * a red underline under the selected tab. setTableTextArray builds the tabs and places the line
 * under the first one. After that, a tab click selects a page and a swipe fires onPageSelected.
 * Either way onPageSelected moves the underline, scrolls the tab strip and recolours the old and
 * new tab. Text size and default colour are read while tabs are being built, so
 * setTextColorAndSize must come before setTableTextArray.
 */
package com.dalmelia.user.views;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaltaro.android.R;
import com.dalmelia.user.utils.APPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 公用的顶部标签栏View，配合ViewPager使用
 * <br>
 * 设置title文本样式，要在setTableTextArray函数前调用
 */
public class TopTableScrollView extends android.widget.LinearLayout implements View.OnClickListener, ViewPager.OnPageChangeListener {

    private static final String TAG = "TopTableScrollView";

    private HorizontalScrollView scrollView;
    private LinearLayout groupView;
    private List<TextView> tableItems;
    private View redLineView;
    private ViewPager viewPager;
    private Context mContext;
    private String[] textArray;
    private int clickIndex;
    /**
     * Index of the highlighted tab. onPageSelected uses it to reset the old tab's colour and to
     * pick the scroll direction. It starts at 0, which matches the first tab being highlighted in
     * initTableItems.
     */
    private int lastPosition = 0;

    /**
     * Width in pixels of each tab. It is the TextView minimum width and the step for both the
     * underline offset and the strip scrolling.
     */
    private int itemWidth;
    private int itemHeight;
    private int redLineWidth;//底部红线宽度
    // 文字样式参数
    private float textSize = 15;
    private int textDefaultColor;
    private int textThemeColor;

    /**
     * 底部红线左右两侧的留白，单位为px
     */
    private int paddingLeft = 30;

    public TopTableScrollView(Context context) {
        this(context, null);
    }

    public TopTableScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopTableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        // Inflating with this view as root makes the layout's children into children of this
        // LinearLayout, so the lookups below find them.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_top_table_item_wm, this);
        scrollView = (HorizontalScrollView) view.findViewById(com.lzy.imagepicker.R.id.scrollView);
        groupView = (LinearLayout) view.findViewById(R.id.groupView);
        viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        redLineView = view.findViewById(R.id.redLineView);
        tableItems = new ArrayList<>();
        viewPager.addOnPageChangeListener(this);
        textDefaultColor = mContext.getResources().getColor(R.color.text_gray);
        textThemeColor = mContext.getResources().getColor(R.color.red);
    }

    /**
     * Each call appends new tabs to the existing ones and does not replace them.
     */
    public void setTableTextArray(String[] tableText, int itemWidth, int itemHeight) {
        textArray = tableText;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        initTableItems();
        setRedLineViewWidth();
    }

    /**
     * Only the unselected colour changes; the selected colour stays the red resource. textColorId
     * is a colour resource id, not a colour value.
     */
    public void setTextColorAndSize(float textSize, int textColorId) {
        this.textSize = textSize;
        this.textDefaultColor = mContext.getResources().getColor(textColorId);
    }

    public void setRedLineItemWidht(int redLineItemWidht) {
        redLineWidth = redLineItemWidht;
    }

    /**
     * The width depends only on itemWidth and paddingLeft, so every tab gets the same underline
     * size.
     */
    private void setRedLineViewWidth(TextView item, String text) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) redLineView.getLayoutParams();
        params.width = itemWidth - paddingLeft * 2;
        params.height = APPUtils.dip2px(mContext, 2);
        redLineView.setLayoutParams(params);
    }

    /**
     * Sizes the underline to the padded tab width and 2dp high, then offsets it by paddingLeft so
     * it sits under the first tab.
     */
    private void setRedLineViewWidth() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) redLineView.getLayoutParams();
        TextView tableItem = tableItems.get(0);

        //配置参数
        params.width = itemWidth - paddingLeft * 2;
        params.height = APPUtils.dip2px(mContext, 2);

        redLineView.setLayoutParams(params);
        moveRedLineView(paddingLeft);
    }

    /**
     * For n strings this adds n TextViews with n-1 dividers of 1dp by 32dp between them. Only the
     * TextViews enter tableItems, so a tab's list index equals its page index.
     */
    private void initTableItems() {
        if (textArray != null && textArray.length > 0) {
            int loopItem = 0;
            for (String text : textArray) {
                if (loopItem != 0) {
                    View viewLine = new View(mContext);
                    viewLine.setBackgroundResource(R.color.bg_color1);
                    viewLine.setLayoutParams(new LinearLayout.LayoutParams(APPUtils.dip2px(mContext, 1), APPUtils.dip2px(mContext, 32)));
                    viewLine.setPadding(0, 0, 0, 4);
                    groupView.addView(viewLine);
                }
                TextView item = new TextView(mContext);
                setItemParams(item);
                item.setMinWidth(itemWidth);
                item.setTextSize(textSize);
                item.setTextColor(textDefaultColor);
                item.setGravity(Gravity.CENTER);
                item.setText(text);
                loopItem++;
                tableItems.add(item);
                groupView.addView(item);
                item.setOnClickListener(TopTableScrollView.this);
            }
        }
        // textArray must be non-empty here, otherwise get(0) throws.
        tableItems.get(0).setTextColor(textThemeColor);
    }

    /**
     * 更新标签文字
     *
     * @param array 新的标签文字
     */
    public void updateTableText(String[] array) {
        // Texts are applied in order. Extra strings are ignored, and tabs past the end of the
        // array keep their old text, so the tab count never changes.
        if (tableItems == null) {
            return;
        }
        for (int i = 0; i < tableItems.size(); i++) {
            if (i < array.length) {
                tableItems.get(i).setText(array[i]);
            }
        }
    }

    private void setItemParams(TextView itemView) {
        LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemParams.gravity = Gravity.CENTER;
        itemView.setLayoutParams(itemParams);
    }

    public HorizontalScrollView getHorizontalScrollView() {
        return scrollView;
    }

    public View getRedLineView() {
        return redLineView;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setViewPagerAdapter(PagerAdapter adapter) {
        viewPager.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        // Dividers are not in tableItems, so the index found is the page index. setCurrentItem
        // then triggers onPageSelected, which moves the line and recolours the tabs.
        if (tableItems.contains(v)) {
            clickIndex = tableItems.indexOf(v);
            viewPager.setCurrentItem(clickIndex);
        }
    }

    @Override
    public void onPageSelected(int position) {
        TextView tableItem = tableItems.get(position);
        // The offset is position full tab widths plus padding, plus dip2px(position) for the 1dp
        // divider before each earlier tab. For example, itemWidth 200, paddingLeft 30 and position
        // 2 give 430 plus two divider widths.
        int lineWidth = itemWidth * position + paddingLeft + APPUtils.dip2px(mContext, position);
        moveRedLineView(lineWidth);
        setRedLineViewWidth(tableItems.get(position), textArray[position]);

        // The strip scrolls by one tab width per selection. It scrolls right when moving right
        // from tab 2 or later, and left when moving left from a tab below 5. So 1→2 does not
        // scroll, 3→4 scrolls right, and a jump of several tabs still scrolls only one width.
        if (lastPosition > 1 && position > lastPosition) {
            scrollView.smoothScrollBy(itemWidth, 0);
        } else if (lastPosition < 5 && position < lastPosition) {
            scrollView.smoothScrollBy(-itemWidth, 0);
        }

        // The new tab is coloured first, and lastPosition is updated only after the old tab has
        // been reset.
        tableItems.get(position).setTextColor(textThemeColor);
        tableItems.get(lastPosition).setTextColor(textDefaultColor);

        lastPosition = position;
    }

    public void setCurrentItem(int position) {
        viewPager.setCurrentItem(position);
        // Uses the same offset formula as onPageSelected, so the line is placed even if the page
        // does not change.
        int temp = itemWidth * position + paddingLeft + APPUtils.dip2px(mContext, position);
        moveRedLineView(temp);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    private void moveRedLineView(int width) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) redLineView.getLayoutParams();
        params.leftMargin = width;
        redLineView.setLayoutParams(params);
    }

    public void setRedLineDistance(int dpValue) {
        // The margin is itemWidth times the argument, with no padding or divider offset. For
        // example, 2 with itemWidth 200 puts the line at 400px.
        moveRedLineView(itemWidth * dpValue);
    }

    public void setScrollDistance(int position) {
        // Scrolls instantly by one tab width, and only for positions 3 and up.
        if (position > 2) {
            scrollView.scrollBy(itemWidth, 0);
        }
    }

}
