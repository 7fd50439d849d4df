/*
 * Screen for choosing the default withdrawal account: bank cards fill a list, and the entry with
 * cardType "4" fills a separate Alipay row. getCardList loads the cards, marks the one whose id
 * matches the incoming extra "bankCardId", rebuilds the adapter and re-attaches listeners through
 * selectBank. Tapping an unchecked card or the Alipay row sends setCard for it, then returns
 * result code 110 and closes. A long press asks for confirmation; the dialog reports back through
 * handler, which calls deleCard, and a successful delete reloads the list. onRestart reloads too,
 * so accounts added in AddBankActivity appear on return.
 */
package com.dalmelia.user.mine.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.dalmelia.user.utils.HttpErrorToast;

import java.util.ArrayList;
import java.util.List;

public class TypeTiXianActivity extends ToolbarActivity implements View.OnClickListener {

    @BindView(R.id.tixiImgZFB)
    ImageView tixiImgZFB;
    @BindView(R.id.tixiImg_cbZFB)
    ImageView tixiImg_cbZFB;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tixiTvinfo)
    TextView tixiTvinfo;
    @BindView(R.id.tixiLinaZFB)
    LinearLayout tixiLinaZFB;

    /**
     * True once a load finds a cardType "4" entry; it decides whether tapping the Alipay row adds
     * an account or selects the existing one.
     */
    private boolean isBankZfb = false;
    /**
     * True when the Alipay entry is the incoming default; while it is set, no bank card is drawn
     * as checked.
     */
    private boolean isCheckZfb = false;
    /**
     * Default account id passed in by the caller. It is never changed here, and it guards that
     * account against deletion.
     */
    private String bankCardId;
    private List<BankListIDBean> dataList = new ArrayList<>();
    TypeTiXianAdapter mAdapter;
    /**
     * Id sent to setCard; it is set just before each bankDefualCard call.
     */
    private String bankCarId;
    private String zfbID;
    private DialogView dialogView;
    /**
     * Id picked for deletion. It is set before the confirm dialog opens and read by deleCard after
     * the reply.
     */
    private String delID;

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 1 is the code the Alipay long press passes, so the Alipay row is reset to its empty
            // look before the delete is sent. Any other message goes straight to deleCard.
            if (msg.what == 1) {
                isBankZfb = false;
                zfbID = "";
                tixiImgZFB.setImageResource(R.drawable.ic_zfb_gray);
                tixiTvinfo.setText("请完善支付宝信息");
            }
            deleCard();
        }
    };

    @Override
    protected void initToolBar() {
        setTitles(R.string.with_drawals_type);
        setRightImage(R.drawable.add_address);
        setRightClickListener(this);

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_type_tixian;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        dialogView = new DialogView(mContext);
        bankCardId = getIntent().getStringExtra("bankCardId");
        tixiLinaZFB.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        getCardList();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Toolbar right icon: opens AddBankActivity to add a bank card (type 2).
            case R.id.tv_main_title_right:
                Intent intent = new Intent(mContext, AddBankActivity.class);
                intent.putExtra("type", 2);
                // The request codes are not checked in onActivityResult; the list is refreshed by
                // onRestart when this screen returns to the front.
                startActivityForResult(intent, 5555);
                break;

            case R.id.tixiLinaZFB:
                //没有支付宝时去添加
                if (!isBankZfb) {
                    Intent intent2 = new Intent(mContext, AddBankActivity.class);
                    intent2.putExtra("type", 4);
                    startActivityForResult(intent2, 6666);
                } else {
                    //支付宝有数据
                    if (!isCheckZfb) {
                        bankCarId = zfbID;
                        tixiImg_cbZFB.setImageResource(R.drawable.checkbox_on);
                        List<BankListIDBean> checkl = mAdapter.getList();
                        // Clears every bank card mark so that only the Alipay row looks chosen
                        // while the request runs.
                        for (BankListIDBean bean : checkl) {
                            bean.setCheck(false);
                        }
                        mAdapter.setList(checkl);
                        bankDefualCard();
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    //银行卡列表
    private void getCardList() {
        rxDestroy(DalmeLiaAPI.listCard())
                .subscribe(cardListModel -> {

                    if (cardListModel.isSuccess()) {
                        // The old dataList entries are cleared on every load, and the adapter
                        // below is rebuilt.
                        if (dataList.size() > 0) {
                            // Cleared in place because the same list object is handed to the new
                            // adapter below.
                            dataList.clear();
                        }
                        if (cardListModel.data.size() > 0) {
                            for (CardListModel.DataBean db : cardListModel.data) {
                                // With no incoming default, nothing is checked, and every entry
                                // other than type "4" becomes an unchecked card.
                                if (TextUtils.isEmpty(bankCardId)) {
                                    if (("4").equals(db.cardType)) {
                                        isBankZfb = true;
                                        tixiImgZFB.setImageResource(R.drawable.ic_zfb);
                                        tixiTvinfo.setText("");
                                        zfbID = db.id;
                                        tixiImg_cbZFB.setImageResource(R.drawable.checkbox_off);
                                    } else {
                                        BankListIDBean bid = new BankListIDBean(db.id, db.bankName, db.bankCard, db.bankLogo, false);
                                        dataList.add(bid);
                                    }
                                } else {
                                    if (("4").equals(db.cardType)) {
                                        isBankZfb = true;
                                        tixiImgZFB.setImageResource(R.drawable.ic_zfb);
                                        tixiTvinfo.setText("");
                                        zfbID = db.id;
                                        // Alipay is checked only when its id is the incoming
                                        // default.
                                        if (bankCardId.equals(zfbID)) {
                                            isCheckZfb = true;
                                            tixiImg_cbZFB.setImageResource(R.drawable.checkbox_on);
                                        } else {
                                            isCheckZfb = false;
                                            tixiImg_cbZFB.setImageResource(R.drawable.checkbox_off);
                                        }
                                    } else {
                                        //非支付宝
                                        if (isCheckZfb) {
                                            BankListIDBean bid = new BankListIDBean(db.id, db.bankName, db.bankCard, db.bankLogo, false);
                                            dataList.add(bid);
                                        } else {
                                            if (db.id.equals(bankCardId)) {
                                                BankListIDBean bid = new BankListIDBean(db.id, db.bankName, db.bankCard, db.bankLogo, true);
                                                dataList.add(bid);
                                            } else {
                                                BankListIDBean bid = new BankListIDBean(db.id, db.bankName, db.bankCard, db.bankLogo, false);
                                                dataList.add(bid);

                                            }
                                        }
                                    }
                                }
                            }

                        }

                        // A new adapter is built on each load, so selectBank must run after it to
                        // attach the click listeners again.
                        mAdapter = new TypeTiXianAdapter(R.layout.type_tixian_item, dataList);
                        recyclerView.setAdapter(mAdapter);
                        selectBank();
                    } else {
                        // The server reported failure: its message is shown, and the list keeps
                        // its previous state.
                        toast(cardListModel.getMessage());
                    }
                }, throwable -> toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage()));
    }

    private void selectBank() {

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<BankListIDBean> checkl = mAdapter.getList();
                //选中该卡并设为默认
                if (!checkl.get(position).isCheck()) {
                    for (BankListIDBean bean : checkl) {
                        bean.setCheck(false);
                    }
                    checkl.get(position).setCheck(true);
                    bankCarId = checkl.get(position).getId();
                    mAdapter.setList(checkl);
                    bankDefualCard();
                }

            }
        });


        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // The incoming default can't be deleted. The check reads dataList by position, the
                // same list given to the adapter.
                if (bankCardId != null && bankCardId.equals(dataList.get(position).getId())) {
                    toast("默认银行卡不能删除");
                } else {
                    delID = dataList.get(position).getId();
                    dialogView.showDetermine(handler, "你确定要删除该银行卡吗", 0);
                }
                // Returning true marks the long press as handled.
                return true;
            }
        });

        tixiLinaZFB.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (bankCardId != null && bankCardId.equals(zfbID)) {
                    toast("默认支付宝不能删除");
                } else if (isBankZfb) {
                    delID = zfbID;
                    dialogView.showDetermine(handler, "你确定要删除该支付宝吗", 1);
                }
                return true;
            }
        });

    }

    //设置默认卡
    private void bankDefualCard() {
        rxDestroy(DalmeLiaAPI.setCard(bankCarId))
                .subscribe(baseModel -> {
                    // Only success closes the screen, with result code 110; a non-success reply
                    // shows nothing and leaves the new marks on screen.
                    if (baseModel.isSuccess()) {
                        setResult(110);
                        finish();
                    }

                }, throwable -> toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage()));
    }

    //删除银行卡
    private void deleCard() {
        rxDestroy(DalmeLiaAPI.delCard(delID))
                .subscribe(baseModel -> {
                    // Reloads after a delete so the list and the Alipay row match the server.
                    if (baseModel.isSuccess()) {
                        getCardList();
                    }
                }, throwable -> toast(HttpErrorToast.unifiedError(throwable, mContext).getMessage()));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads whenever the activity comes back from being stopped, for example after
        // AddBankActivity closes.
        getCardList();

    }
}
