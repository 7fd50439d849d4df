/*
 * Shows the user's withdrawal accounts (bank cards plus an Alipay entry), lets a tap make one the
 * default and lets a long press delete one that is not the default. init reads the current default
 * id from the intent and calls getCardList, which fetches the list, resets the Alipay row,
 * rebuilds dataList with check flags, installs a new adapter and attaches the tap and long-press
 * handlers through selectBank. A tap sends the chosen id to the server in bankDefualCard. A long
 * press stores an id in delID and hands handler to DialogView; handler calls deleCard, which
 * reloads the list on success.
 */
package com.dalmelia.user.mine.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaltaro.android.R;
import com.dalmelia.model.base.BaseModel;
import com.dalmelia.user.base.ToolbarActivity;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.mine.account.adapter.TypeTiXianAdapter;
import com.dalmelia.user.mine.model.BankListIDBean;
import com.dalmelia.user.mine.model.CardListModel;
import com.dalmelia.user.utils.DialogView;

import java.util.ArrayList;
import java.util.List;

/**
 *  提现 选择银行卡类型
 */
public class TypeTiXianMyActivity extends ToolbarActivity implements View.OnClickListener {

    /**
     * Package-visible so TypeTiXianMyActivity_ViewBinding, in the same package, can assign it; the
     * same holds for the other bound views below.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    @BindView(R.id.tixiLinaZFB)
    LinearLayout tixiLinaZFB; // 去绑定支付宝
    @BindView(R.id.tixiImgZFB)
    ImageView tixiImgZFB; //支付宝图标
    @BindView(R.id.tixiTvinfo)
    TextView tixiTvinfo; // 支付宝   请完善支付宝账号
    @BindView(R.id.tixiImg_cbZFB)
    ImageView tixiImg_cbZFB; //单选 按钮

    /**
     * Reset to false at the start of each successful load and set true when the list holds a type
     * "4" entry; it decides whether a tap on the Alipay row opens the add screen and whether its
     * long press can delete.
     */
    private boolean isBankZfb = false; //是否绑定了支付宝,默认为false 没绑定

    /**
     * True only when the incoming default id equals the Alipay entry's id; while true, bank cards
     * listed after that entry are added unchecked.
     */
    private boolean isCheckZfb = false; //支付宝是否为选中的默认账户

    /**
     * delID is written just before the confirm dialog opens and is read by deleCard, so the most
     * recent long press decides what is deleted.
     */
    private String bankCardId, delID,zfbID,bankCarId; // 接收上个页面的银行卡id ; 要删除id,支付宝id ,点击item 的银行卡id

    TypeTiXianAdapter mAdapter;
    /**
     * Refilled on each successful load and given to a new adapter; the tap and long-press handlers
     * index it by adapter position, so its order must match the rows shown.
     */
    private List<BankListIDBean> dataList = new ArrayList<>();

    private DialogView dialogView;

    @Override
    protected void initToolBar() {
        setTitles(R.string.with_drawals_type);
        setRightImage(R.drawable.add_address);
        // Clicks on the right toolbar image come to onClick, whose tv_main_title_right case opens
        // the add-card screen.
        setRightClickListener(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_type_tixian;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        dialogView = new DialogView(mContext);
        // bankCardId starts as the default chosen on the previous screen and follows a default set
        // here; bankCarId holds the card picked on this screen.
        bankCardId = getIntent().getStringExtra("bankCardId");

        // Only the tap on the Alipay row is set here; its long press and the list handlers are
        // attached by selectBank after a successful load.
        tixiLinaZFB.setOnClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        Log.d(TAG, "提现  init: ");
        getCardList();


    }


    /**
     * Created on the main thread, so handleMessage runs there and may touch views. Any message
     * deletes whatever id delID holds; what 1 matches the code the Alipay long press gives
     * showDetermine and first resets the Alipay row.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // The Alipay row is cleared before deleCard's request finishes; a successful delete
            // reloads the list, which applies the same reset.
            if (msg.what == 1) {
                zfbID = "";
                tixiImgZFB.setImageResource(R.drawable.ic_zfb_gray);
                tixiTvinfo.setText("请完善支付宝信息");
                isBankZfb = false; //  没有绑定支付宝了;
            }
            deleCard();
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tixiLinaZFB:
                // With an Alipay account bound, a tap does nothing here; getCardList also hides
                // the row in that case.
                if (!isBankZfb) { //没有绑定支付宝
                    /** 跳转到 增加银行卡  传入type = 4  支付宝 */
                    Intent intent = new Intent(mContext, AddBankActivity.class);
                    // Type 4 asks AddBankActivity for an Alipay account, matching cardType "4" in
                    // getCardList; type 2 below asks for a bank card.
                    intent.putExtra("type", 4); // 支付宝
                    // The list is refreshed on return through onRestart rather than through these
                    // request codes.
                    startActivityForResult(intent, 6666);
                }
                break;
            case R.id.tv_main_title_right:
                Intent intent = new Intent(mContext, AddBankActivity.class);
                intent.putExtra("type", 2); // 增加银行卡
                startActivityForResult(intent, 5555);
                break;
        }
    }

    /**
     * Fetches the accounts and, on success, rebuilds the whole screen state from them. On a failed
     * response it only shows the server message, and on an error it only logs, so the previous
     * list stays in place.
     */
    private void getCardList() {
        Log.d(TAG, "提现 getCardList: ");
        rxDestroy(DalmeLiaAPI.listCard()).subscribe(cardListModel -> {
                    Log.d(TAG, "提现  getCardList: 1");
                    if (cardListModel.isSuccess()) {

                        Log.d(TAG, "提现  getCardList: 2");
                        // dataList and the Alipay row are reset before each load is applied.
                        if (dataList.size()>0){
                            dataList.clear();
                        }
                        // The Alipay fields are cleared so that an entry removed since the last
                        // load no longer shows; the loop below sets them again if a type "4" entry
                        // is present.
                        isBankZfb = false;
                        isCheckZfb = false;
                        zfbID = null;
                        tixiImgZFB.setImageResource(R.drawable.ic_zfb_gray);
                        tixiTvinfo.setText("请完善支付宝信息");
                        tixiImg_cbZFB.setImageResource(R.drawable.checkbox_off);
                        tixiLinaZFB.setVisibility(View.VISIBLE);
                        // With no entries, dataList stays empty, yet an empty adapter is still
                        // installed and the gray Alipay row stays visible.
                        if (cardListModel.data.size() > 0) {

                            for (CardListModel.DataBean db : cardListModel.data) {
                                // A null or empty default id means nothing is preselected: every
                                // entry is added unchecked and the Alipay box stays off.
                                if (TextUtils.isEmpty(bankCardId)) { // 没有传过来id
                                    if ("4".equals(db.cardType)) {
                                        isBankZfb = true;
                                        tixiImgZFB.setImageResource(R.drawable.ic_zfb);
                                        tixiTvinfo.setText("");
                                        zfbID = db.id;
                                        tixiImg_cbZFB.setImageResource(R.drawable.checkbox_off); // 设置为灰色

                                        // The Alipay entry is also added as a row of the list,
                                        // while the separate Alipay row is hidden.
                                        BankListIDBean bid = new BankListIDBean(db.id, db.bankName, db.bankCard, db.bankLogo, false);
                                        dataList.add(bid);
                                        tixiLinaZFB.setVisibility(View.GONE);
                                    } else {
                                        BankListIDBean bid = new BankListIDBean(db.id, db.bankName, db.bankCard, db.bankLogo, false);
                                        dataList.add(bid);
                                    }
                                } else { //传了银行卡id
                                    // Example with default "7" and entries card "3", Alipay "7",
                                    // card "9". Card 3 is added unchecked, since isCheckZfb is
                                    // still false and its id differs. Alipay 7 turns isCheckZfb
                                    // and its box on and hides its row. Card 9 is added unchecked
                                    // because isCheckZfb is now true.
                                    if ("4".equals(db.cardType)) {
                                        isBankZfb = true;
                                        tixiImgZFB.setImageResource(R.drawable.ic_zfb);
                                        tixiTvinfo.setText("");
                                        zfbID = db.id;

                                        if (bankCardId.equals(zfbID) ) { // 之前设置的银行卡id 和 支付宝id 一样 单选按钮打勾
                                            isCheckZfb = true;
                                            tixiImg_cbZFB.setImageResource(R.drawable.checkbox_on);
                                        } else {
                                            isCheckZfb = false;
                                            tixiImg_cbZFB.setImageResource(R.drawable.checkbox_off);
                                        }


                                        BankListIDBean bid = new BankListIDBean(db.id, db.bankName, db.bankCard, db.bankLogo, false);
                                        dataList.add(bid);
                                        tixiLinaZFB.setVisibility(View.GONE);
                                    } else {
                                        // isCheckZfb only changes when the type "4" entry is
                                        // reached, so bank cards listed before it see false.
                                        // After it, a checked Alipay leaves every card unchecked.
                                        if (isCheckZfb){
                                            BankListIDBean bid = new BankListIDBean(db.id, db.bankName, db.bankCard, db.bankLogo, false);
                                            dataList.add(bid);
                                        }else {
                                            // Without a checked Alipay, a card is checked only
                                            // when its id equals the default; for example, default
                                            // "12" checks card "12" and leaves "15" unchecked.
                                            if (db.id.equals(bankCardId)){
                                                BankListIDBean bid = new BankListIDBean(db.id, db.bankName, db.bankCard, db.bankLogo, true);
                                                dataList.add(bid);
                                            }else {
                                                BankListIDBean bid = new BankListIDBean(db.id, db.bankName, db.bankCard, db.bankLogo, false);
                                                dataList.add(bid);
                                            }
                                        }

                                    }

                                }

                            }
                        }
                        // A new adapter is made on every load, so selectBank must run after it to
                        // attach the handlers to this instance.
                        mAdapter = new TypeTiXianAdapter(R.layout.type_tixian_item, dataList);
                        recyclerView.setAdapter(mAdapter);
                        selectBank();
                    } else {
                        Log.d(TAG, "提现 else  getCardList: ");
                        toast(cardListModel.getMessage());
                    }
                },
                messege -> {
                    Log.d(TAG, "提现接口 异常getCardList:   "+messege.getMessage() );
                }
        );
    }

    /**
     * 提现  选择银行卡
     */

    private void selectBank() {
        /** 选择 银行卡*/
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // Makes the tapped entry the only checked one and sends it to the server as the new
            // default.
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The Alipay box is cleared on every tap, even when the tapped entry is then
                // ignored below.
                tixiImg_cbZFB.setImageResource(R.drawable.checkbox_off); //支付宝 单选按钮置为灰色

                // Entries with an empty card number cannot be selected.
                if (dataList.get(position).getCardNumb()!=null&&!TextUtils.isEmpty(dataList.get(position).getCardNumb())){
                        List<BankListIDBean> checkl = mAdapter.getList();
                    // Tapping the entry that is already checked changes nothing and sends no
                    // request. Example: with A checked, tapping B clears A, checks B, sets
                    // bankCarId to B's id and calls bankDefualCard.
                    if (!checkl.get(position).isCheck()) {  // 未点击过 时
                        for (BankListIDBean bean : checkl) { // 全部置为false
                            bean.setCheck(false);
                        }
                        checkl.get(position).setCheck(true); // 点击哪个的时候  置为true
                        bankCarId = checkl.get(position).getId();
                        mAdapter.setList(checkl);
                        // 设置 默认银行卡
                        bankDefualCard();
                    }
                    }

            }
        });
        /**  删除 银行卡*/
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            // Refuses to delete the current default and otherwise asks for confirmation before
            // deleting; returning true marks the long press as handled.
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

                // The current default (bankCardId) is protected, including one chosen on this
                // screen.
                if (bankCardId != null && bankCardId.equals(dataList.get(position).getId()) ) { // 默认银行卡 不能删除
                toast("默认银行卡不能删除");
                } else {
                    // The id is stored for deleCard, which handler calls; code 0 leaves the Alipay
                    // row untouched.
                    delID = dataList.get(position).getId();
                    dialogView.showDetermine(handler, "你确定要删除该银行卡吗", 0);

                }
                return true;
            }
        });


        /**  删除  支付宝*/
        tixiLinaZFB.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // With zfbID null the equals check is false, so only a bound Alipay account that
                // is not the default reaches the confirm dialog, with code 1.
                if (bankCardId != null && bankCardId.equals(zfbID) ) { // 之前设置的银行卡id 和 支付宝id 一样 不能删除
                    toast("默认支付宝不能删除");
                } else if (isBankZfb) {
                    delID = zfbID;
                    dialogView.showDetermine(handler, "你确定要删除该支付宝吗", 1);

                }
                return true;
            }
        });
    }


    /***
     * 设置  默认 银行卡
     */
    private void bankDefualCard() {
        Log.d("TAG", "bankDefualCard: bankCarId   "+bankCarId );
        // Sends bankCarId as the new default. On success bankCardId follows it, so the long-press
        // guard now protects the new default. On a failed response or an error the list is
        // reloaded, and because bankCardId was left at the old default, the reload puts the check
        // mark back on it.
        rxDestroy(DalmeLiaAPI.setCard(bankCarId)).subscribe(baseModel -> {
            if (baseModel.isSuccess()) {
                bankCardId = bankCarId;
                toast("设置成功");
            } else {
                toast(baseModel.getMessage());
                getCardList();
            }

        }, throwable -> {
            Log.d(TAG, "bankDefualCard error: " + throwable.getMessage());
            getCardList();
        });
    }

    /***
     *   删除银行卡
     */
    private void deleCard() {
        // Deletes the entry whose id is in delID; only a successful response reloads the list, so
        // after a failure or error the rows stay as they were.
        rxDestroy(DalmeLiaAPI.delCard(delID)).subscribe(baseModel -> {
            if (baseModel.isSuccess()) {
                getCardList(); // 删除刷新
            }

        }, throwable -> Log.d(TAG, "deleCard error: " + throwable.getMessage()));
    }

    /**
     * Reloads whenever the activity comes back to the foreground, for example after returning from
     * AddBankActivity, so newly added accounts appear.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        getCardList();
    }
}
