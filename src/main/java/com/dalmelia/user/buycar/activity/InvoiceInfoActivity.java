/*
 * Lets the user choose an invoice type and header, fill in invoice details, and send them back to
 * the calling screen. Clicks on the three type buttons and the two header options set
 * slectInvoType and call updataView. updataView records taitou and shows the input groups that
 * combination needs. commitInvoice reads those two fields plus all twelve text boxes into an
 * InvoiceInfoBean and returns it as the activity result. Leaving by back goes through a
 * confirmation dialog whose handler finishes the activity.
 */
package com.dalmelia.user.buycar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jaltaro.android.R;
import com.dalmelia.user.base.BaseActivity;
import com.dalmelia.user.buycar.model.InvoiceInfoBean;
import com.dalmelia.user.home.activity.SettlementActivity;
import com.dalmelia.user.utils.DialogView;

public class InvoiceInfoActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.iv_title_left)
    ImageView iv_title_left;
    @BindView(R.id.tv_ptInvoice)
    TextView tv_ptInvoice;
    @BindView(R.id.tv_dzInvoice)
    TextView tv_dzInvoice;
    @BindView(R.id.tv_zzsInvoice)
    TextView tv_zzsInvoice;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.tvTaitour)
    TextView tvTaitour;
    @BindView(R.id.tvTaitoud)
    TextView tvTaitoud;
    @BindView(R.id.fped1)
    EditText fped1;
    @BindView(R.id.fped2)
    EditText fped2;
    @BindView(R.id.fped3)
    EditText fped3;
    @BindView(R.id.fped4)
    EditText fped4;
    @BindView(R.id.fped5)
    EditText fped5;
    @BindView(R.id.fped6)
    EditText fped6;
    @BindView(R.id.fped7)
    EditText fped7;
    @BindView(R.id.fped8)
    EditText fped8;
    @BindView(R.id.fped9)
    EditText fped9;
    @BindView(R.id.fped10)
    EditText fped10;
    @BindView(R.id.fped11)
    EditText fped11;
    @BindView(R.id.fped12)
    EditText fped12;

    @BindView(R.id.lineZhiview)
    LinearLayout lineZhiview;
    @BindView(R.id.lineDianZview)
    LinearLayout lineDianZview;
    @BindView(R.id.lineZenZhiSPRview)
    LinearLayout lineZenZhiSPRview;
    @BindView(R.id.lineZenZhiJBview)
    LinearLayout lineZenZhiJBview;//增值税  ---基本信息

    /**
     * Only the values 1, 2 and 3 are set, by initView and onClick; commitInvoice maps them to PT,
     * DZFP and VAT.
     */
    private int slectInvoType = 1;//选择的发票的类型  1 普通  2 电子  3 增值
    /**
     * Written only by updataView and read by commitInvoice: 1 gives header GR, and any other value
     * gives DW.
     */
    private int taitou = 1;//发票抬头 1个人  2单位
    private DialogView dialogView;
    /**
     * One bean per screen; commitInvoice overwrites all of its fields before returning it.
     */
    private InvoiceInfoBean invoiceInfoBean;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_invoice_info;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Created before any click can reach commitInvoice, so the bean is never null there.
        invoiceInfoBean =new InvoiceInfoBean();
        initView();
        initListener();
    }

    private void initView() {
        tv_title_name.setText("设置发票信息");
        // Needs mContext, which BaseActivity sets before init runs.
        dialogView = new DialogView(mContext);
        tv_ptInvoice.setBackgroundResource(R.drawable.bg_invoice2);
        tv_ptInvoice.setTextColor(ContextCompat.getColor(mContext, R.color.changguogreen));
        tv_dzInvoice.setBackgroundResource(R.drawable.bg_invoice1);
        tv_dzInvoice.setTextColor(ContextCompat.getColor(mContext, R.color.text_color20));
        tv_zzsInvoice.setBackgroundResource(R.drawable.bg_invoice1);
        tv_zzsInvoice.setTextColor(ContextCompat.getColor(mContext, R.color.text_color20));
        slectInvoType =1;
        tvTaitour.setEnabled(true);
        tvTaitour.setTextColor(ContextCompat.getColor(mContext, R.color.text_color));
        // Starts in the ordinary-invoice state with the personal header checked, so updataView
        // hides all four input groups.
        updataView(slectInvoType,1);
    }

    private void initListener() {
        tv_ptInvoice.setOnClickListener(this);
        tv_dzInvoice.setOnClickListener(this);
        tv_zzsInvoice.setOnClickListener(this);
        iv_title_left.setOnClickListener(this);
        tvTaitour.setOnClickListener(this);
        tvTaitoud.setOnClickListener(this);
        tv_commit.setOnClickListener(this);

    }

    @Override
    public void onBackPressed() {
        // Back does not finish at once: the confirmation dialog receives handler, whose
        // handleMessage finishes the activity for any message it gets.
        dialogView.showDetermine(handler, "您确定要退出编辑吗？", 0);

    }


    /**
     * Each type button restyles all three buttons, so exactly one shows the selected background
     * and color before updataView is called.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ptInvoice:// 普通发票
                tv_ptInvoice.setBackgroundResource(R.drawable.bg_invoice2);
                tv_ptInvoice.setTextColor(ContextCompat.getColor(mContext, R.color.changguoprime));
                tv_dzInvoice.setBackgroundResource(R.drawable.bg_invoice1);
                tv_dzInvoice.setTextColor(ContextCompat.getColor(mContext, R.color.text_color20));
                tv_zzsInvoice.setBackgroundResource(R.drawable.bg_invoice1);
                tv_zzsInvoice.setTextColor(ContextCompat.getColor(mContext, R.color.text_color20));
                slectInvoType =1;
                // Re-enables the personal option, which the VAT case disables, and restores its
                // normal text color.
                tvTaitour.setEnabled(true);
                tvTaitour.setTextColor(ContextCompat.getColor(mContext, R.color.text_color));
                // Switching type resets the header to personal.
                updataView(slectInvoType,1);
                break;
            case R.id.tv_dzInvoice:// 电子发票
                tv_ptInvoice.setBackgroundResource(R.drawable.bg_invoice1);
                tv_ptInvoice.setTextColor(ContextCompat.getColor(mContext, R.color.text_color20));
                tv_dzInvoice.setBackgroundResource(R.drawable.bg_invoice2);
                tv_dzInvoice.setTextColor(ContextCompat.getColor(mContext, R.color.changguoprime));
                tv_zzsInvoice.setBackgroundResource(R.drawable.bg_invoice1);
                tv_zzsInvoice.setTextColor(ContextCompat.getColor(mContext, R.color.text_color20));
                slectInvoType =2;
                tvTaitour.setEnabled(true);
                tvTaitour.setTextColor(ContextCompat.getColor(mContext, R.color.text_color));
                updataView(slectInvoType,1);
                break;
            case R.id.tv_zzsInvoice:// 增值发票
                tv_ptInvoice.setBackgroundResource(R.drawable.bg_invoice1);
                tv_ptInvoice.setTextColor(ContextCompat.getColor(mContext, R.color.text_color20));
                tv_dzInvoice.setBackgroundResource(R.drawable.bg_invoice1);
                tv_dzInvoice.setTextColor(ContextCompat.getColor(mContext, R.color.text_color20));
                tv_zzsInvoice.setBackgroundResource(R.drawable.bg_invoice2);
                tv_zzsInvoice.setTextColor(ContextCompat.getColor(mContext, R.color.changguoprime));
                slectInvoType =3;
                // VAT allows only the unit header. A disabled view gets no clicks, so tvTaitour
                // cannot be chosen until another type is selected.
                tvTaitour.setEnabled(false);
                tvTaitour.setCompoundDrawablesWithIntrinsicBounds(R.drawable.checkbox_off, 0, 0, 0);
                tvTaitour.setTextColor(ContextCompat.getColor(mContext, R.color.text_color10));
                updataView(slectInvoType,2);
                break;
            case R.id.tvTaitour:// 个人
                // Keeps the current type and changes only the header.
                updataView(slectInvoType,1);
                break;
            case R.id.tvTaitoud:// 单位
                // Under VAT this re-runs case 3, which already has the unit header, so nothing
                // changes.
                updataView(slectInvoType,2);
                break;
            case R.id.tv_commit:// 提交
            commitInvoice();
                break;
            case R.id.iv_title_left:
                // The title back arrow goes through the same confirmation as the system back key.
                onBackPressed();
                break;
        }
    }

    /**
     * 根据发票类型和抬头切换显示的输入项
     */
    private void updataView(int InvoType,int taitouType){
        // Chooses the visible groups from the type and header. For example, type 2 with header 2
        // shows lineZhiview and lineDianZview and hides the two VAT groups. Header 2 always shows
        // lineZhiview, and any type outside 1 to 3 changes nothing.
        switch (InvoType) {
            case 1:
                if(taitouType ==1){
                    taitou =1;
                    tvTaitour.setCompoundDrawablesWithIntrinsicBounds(R.drawable.checkbox_on, 0, 0, 0);
                    tvTaitoud.setCompoundDrawablesWithIntrinsicBounds(R.drawable.checkbox_off, 0, 0, 0);
                    lineZhiview.setVisibility(View.GONE);
                    lineDianZview.setVisibility(View.GONE);
                    lineZenZhiSPRview.setVisibility(View.GONE);
                    lineZenZhiJBview.setVisibility(View.GONE);
                }else{
                    taitou =2;
                    tvTaitoud.setCompoundDrawablesWithIntrinsicBounds(R.drawable.checkbox_on, 0, 0, 0);
                    tvTaitour.setCompoundDrawablesWithIntrinsicBounds(R.drawable.checkbox_off, 0, 0, 0);
                    lineZhiview.setVisibility(View.VISIBLE);
                    lineDianZview.setVisibility(View.GONE);
                    lineZenZhiSPRview.setVisibility(View.GONE);
                    lineZenZhiJBview.setVisibility(View.GONE);
                }
                break;
            case 2:
                if(taitouType ==1){
                    taitou =1;
                    tvTaitour.setCompoundDrawablesWithIntrinsicBounds(R.drawable.checkbox_on, 0, 0, 0);
                    tvTaitoud.setCompoundDrawablesWithIntrinsicBounds(R.drawable.checkbox_off, 0, 0, 0);
                    lineZhiview.setVisibility(View.GONE);
                    lineDianZview.setVisibility(View.VISIBLE);
                    lineZenZhiSPRview.setVisibility(View.GONE);
                    lineZenZhiJBview.setVisibility(View.GONE);
                }else{
                    taitou =2;
                    tvTaitoud.setCompoundDrawablesWithIntrinsicBounds(R.drawable.checkbox_on, 0, 0, 0);
                    tvTaitour.setCompoundDrawablesWithIntrinsicBounds(R.drawable.checkbox_off, 0, 0, 0);
                    lineZhiview.setVisibility(View.VISIBLE);
                    lineDianZview.setVisibility(View.VISIBLE);
                    lineZenZhiSPRview.setVisibility(View.GONE);
                    lineZenZhiJBview.setVisibility(View.GONE);
                }
                break;
            case 3:
                // The VAT case ignores taitouType and always sets header 2. It does not touch
                // tvTaitour's check mark, which the VAT click has already set off.
                taitou =2;
                tvTaitoud.setCompoundDrawablesWithIntrinsicBounds(R.drawable.checkbox_on, 0, 0, 0);
                lineZhiview.setVisibility(View.VISIBLE);
                lineDianZview.setVisibility(View.GONE);
                lineZenZhiSPRview.setVisibility(View.VISIBLE);
                lineZenZhiJBview.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * Every text box is read, whether or not its group is visible; the text is trimmed and may be
     * empty.
     */
    private void commitInvoice() {

        // 发票类型 PT 普通 ， DZFP 电子发票 ， VAT 增值发票
        switch (slectInvoType) {
            // slectInvoType is always 1, 2 or 3 here, so one of these cases always sets the type.
            case 1://普通
                invoiceInfoBean.setInvoiceType("PT");
                break;
            case 2://电子
                invoiceInfoBean.setInvoiceType("DZFP");
                break;
            case 3://增值
                invoiceInfoBean.setInvoiceType("VAT");
                break;
        }

        // 发票抬头  GR 个人 ， DW 单位
        if (taitou == 1) {
            invoiceInfoBean.setInvoiceHeader("GR");
        } else {
            invoiceInfoBean.setInvoiceHeader("DW");
        }

        invoiceInfoBean.setEnterpriseName(fped1.getText().toString().trim());
        invoiceInfoBean.setTaxPayerCode(fped2.getText().toString().trim());
        invoiceInfoBean.setMailbox(fped3.getText().toString().trim());
        invoiceInfoBean.setTaxCode(fped4.getText().toString().trim());
        invoiceInfoBean.setBankAccount(fped5.getText().toString().trim());
        invoiceInfoBean.setBankName(fped6.getText().toString().trim());
        invoiceInfoBean.setOpenBank(fped7.getText().toString().trim());
        invoiceInfoBean.setRegistAddress(fped8.getText().toString().trim());
        invoiceInfoBean.setRegistPhone(fped9.getText().toString().trim());
        invoiceInfoBean.setGainName(fped10.getText().toString().trim());
        invoiceInfoBean.setGainPhone(fped11.getText().toString().trim());
        invoiceInfoBean.setGainAddress(fped12.getText().toString().trim());

        // The intent is never started; it only carries the bundle back to the caller as result
        // data, under the key faPao.
        Intent intent =new Intent(mContext,SettlementActivity.class);
        Bundle  bundle =new Bundle();
        bundle.putSerializable("faPao", invoiceInfoBean);
        intent.putExtras(bundle);
        // A caller that started this screen for a result gets code 6666 and reads the
        // InvoiceInfoBean from the faPao extra.
        setResult(6666,intent);
        finish();
    }

    /**
     * Created with no Looper argument, so it uses the looper of the thread that constructs the
     * activity; the message content is ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            finish();
        }
    };
}
