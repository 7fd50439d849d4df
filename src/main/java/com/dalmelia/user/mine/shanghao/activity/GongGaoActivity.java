/*
 * init first creates the tag adapter over the shared tagList and attaches it, then fills that same
 * list with four labels and tells the adapter to redraw, so the adapter must exist before the list
 * is filled. A tag tap stores a one-based type code in checkType and marks the position in the
 * adapter, and tapping the marked tag again clears both. commitGongGao needs that code and
 * non-empty content before it sends them, with the possibly empty link text, to
 * DalmeLiaAPI.saveleading.
 */
package com.dalmelia.user.mine.shanghao.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.jaltaro.android.R;
import com.dalmelia.user.base.ToolbarActivity;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.mine.shanghao.adapter.GongGaoAdapter;
import com.dalmelia.user.views.flowlayout.TagFlowLayout;
import com.dalmelia.user.utils.HttpErrorToast;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Publishes a notice with a type tag, content text and an optional link through
 * DalmeLiaAPI.saveleading.
 */
public class GongGaoActivity extends ToolbarActivity implements View.OnClickListener {
    @BindView(R.id.flowlayout)
    TagFlowLayout flowlayout;
    @BindView(R.id.tv_main_title_right)
    TextView tv_main_title_right;
    @BindView(R.id.edgongGContent)
    EditText edgongGContent;
    @BindView(R.id.edgongGUrl)
    EditText edgongGUrl;

    /**
     * Shared by reference with the adapter, so the tags appear by adding to this list and calling
     * notifyDataChanged.
     */
    List<String> tagList = new ArrayList<>();
    GongGaoAdapter tagAdapter;
    /**
     * One-based position of the selected tag as a string, or null when nothing is chosen. The
     * commit is blocked while it is empty.
     */
    private String checkType;

    @Override
    protected void initToolBar() {
        setTitles("公告");
        setRightText("完成");
    }

    @Override
    protected int getLayoutID() {
        return R.layout.shanghao_gonggao;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initTagView();
        initTestData();
    }


    private void initTestData() {
        tagList.add("活动");
        tagList.add("公告");
        tagList.add("提醒");
        tagList.add("热卖");
        tagAdapter.notifyDataChanged();
        // The right title's listener is set here rather than in initToolBar, so taps reach onClick
        // only after init has run.
        tv_main_title_right.setOnClickListener(this);
    }

    private void initTagView() {
        tagAdapter = new GongGaoAdapter(GongGaoActivity.this, tagList);
        flowlayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                Iterator<Integer> iterator = selectPosSet.iterator();
                // Only the first position in the set is handled because of the return below. An
                // empty set leaves checkType and the adapter's mark unchanged.
                while (iterator.hasNext()) {
                    Integer integer = iterator.next();
                    String object = tagList.get(integer);
                    // Position 0 becomes "1" and position 3 becomes "4".
                    checkType = "" + (integer + 1);
                    GongGaoActivity.this.toast(checkType);
                    //再次点击同一项则取消选中
                    if (tagAdapter.getCheckPostion() == integer){
                        tagAdapter.setCheckPostion(-1);
                        // Clearing checkType here makes a later commit ask for a type again.
                        checkType = null;
                    }else{
                        tagAdapter.setCheckPostion(integer);
                    }

                    return;
                }
            }
        });
        flowlayout.setAdapter(tagAdapter);
    }

    private void commitGongGao() {
        String content = edgongGContent.getText().toString().trim();
        // A type must be selected before content is checked.
        if (TextUtils.isEmpty(checkType)) {
            toast("请选择公告类型");
        } else if (TextUtils.isEmpty(content)) {
            toast("内容不能为空");
        } else {
            String leadUrl = edgongGUrl.getText().toString().trim();
            // The link is sent even when empty. A false isSuccess leaves the screen open with no
            // message.
            rxDestroy(DalmeLiaAPI.saveleading(checkType, content, leadUrl)).subscribe(baseModel -> {
                if (baseModel.isSuccess()) {
                    toast("发布成功");
                    finish();
                }
            }, throwable -> toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage()));
        }


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_main_title_right:
                commitGongGao();
                break;
        }
    }
}
