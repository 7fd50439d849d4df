/*
 * Drives a forum home feed in which position 0 is a header and every later position is a
 * recommended post. The header holds an image banner built from the scroll banners of the
 * LunTanModel given to setDatas, an empty view or list title, and a three-column grid of focus
 * entries handled by LTFunAdapter. Post rows read mData at position minus one and bind author,
 * time, image, counters, type label, summary and a favorite button. Avatar, image and favorite
 * taps go through one shared listener that reads the post back from view tags: favorites go to the
 * CollectInterface, and the other taps start activities.
 */
package com.dalmelia.user.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltaro.android.R;
import com.dalmelia.user.home.activity.PersonalActivity;
import com.dalmelia.user.home.activity.PointsShopActivity;
import com.dalmelia.user.home.model.CompanyModel;
import com.dalmelia.user.home.model.LunTanModel;
import com.dalmelia.user.main.activity.ShopDetailsActivity;
import com.dalmelia.user.mine.account.activity.CanPinTaoCanActivity;
import com.dalmelia.user.mine.activity.WebActity;
import com.dalmelia.user.mine.activity.WebDetailActity;
import com.dalmelia.user.mine.myorder.GlideImageLoader;
import com.dalmelia.user.utils.PicLoadController;
import com.dalmelia.user.utils.TimeUtils;
import com.dalmelia.user.utils.ViewUtils;
import com.dalmelia.user.views.recycleview.FullyGridLayoutManager;
import com.dalmelia.user.views.recycleview.ViewHolder;
import com.dalmelia.user.views.recycleview.WNTypeAdapter;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LTAdapter extends WNTypeAdapter<LunTanModel.DataBean.TodayRecommentsBean.ListBean> implements WNTypeAdapter.OnItemClickListener {
    /**
     * Holds the whole model from setDatas. The header reads banners and focus entries from it, and
     * banner clicks read it again at click time.
     */
    private LunTanModel datas;
    /**
     * Set only when the header row binds. Until then setDatas just stores the model, and
     * initBanner runs later from setData.
     */
    private Banner banner;
    private CompanyModel companyModel;
    /**
     * Receives the post id when the favorite button is tapped. If none is set, the tap does
     * nothing.
     */
    private CollectInterface collectInterface;

    public void setCollectInterface(CollectInterface collectInterface) {
        this.collectInterface = collectInterface;
    }

    public LTAdapter(Context mContext, Map<Integer, Integer> layoutIds, List<LunTanModel.DataBean.TodayRecommentsBean.ListBean> dataList) {
        super(mContext, layoutIds, dataList);
        // Registers itself so that onItemClick below handles row taps.
        setOnItemClickListener(this);
        this.companyModel = companyModel;
    }

    /**
     * If the header is already bound, the banner is rebuilt at once with the new images. Otherwise
     * the header bind builds it.
     */
    public void setDatas(LunTanModel datas) {
        this.datas = datas;
        if (banner != null) {
            initBanner();
        }
    }

    @Override
    public int getItemType(int position) {
        // Position 0 is the header (type 0) and all others are posts (type 1), which is why post
        // data is read at position - 1.
        return position == 0 ? 0 : 1;
    }

    @Override
    public void setData(ViewHolder holder, int position, int viewType, final LunTanModel.DataBean.TodayRecommentsBean.ListBean listBean1) {
        if (viewType == 0) {
            banner = (Banner) holder.getView(R.id.banner);
            initBanner();

            View lay_list_top = holder.getView(R.id.lay_list_top);
            View empty_view = holder.getView(R.id.empty_view);
            // When mData has two or more elements, the list title is shown; with zero or one, the
            // empty view is shown instead.
            if (mData.size() > 1) {
                empty_view.setVisibility(View.GONE);
                lay_list_top.setVisibility(View.VISIBLE);
            } else {
                empty_view.setVisibility(View.VISIBLE);
                lay_list_top.setVisibility(View.GONE);
            }
            RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerView);
            // The focus grid appears only when the model has at least one focus entry. Each header
            // bind sets a fresh LTFunAdapter and a new three-column layout manager.
            if (datas != null && datas.getData() != null && datas.getData().getFocusList().size() > 0) {
                Log.d("OkHttp", "   论坛适配器中   分类数据大于0setData: ");
                recyclerView.setVisibility(View.VISIBLE);
                recyclerView.setAdapter(new LTFunAdapter(mContext, datas.getData().getFocusList()));
                recyclerView.setLayoutManager(new FullyGridLayoutManager(mContext, 3));
            } else {
                recyclerView.setVisibility(View.GONE);
            }
        } else {
            // Posts are offset by the header, e.g. position 3 binds mData.get(2).
            LunTanModel.DataBean.TodayRecommentsBean.ListBean listBean = mData.get(position - 1);
            ImageView iv_head = (ImageView) holder.getView(R.id.iv_head);
            PicLoadController.loadCircle(mContext, listBean.getCreaterImg(), iv_head);
            TextView tv_name = (TextView) holder.getView(R.id.tv_name);
            tv_name.setText(listBean.getCreateByName());
            Log.d("OkHttp", "  论坛首页适配器setData: listBean.getCreateByName()  " + listBean.getCreateByName());
            // Time text is set only when a creation date exists; otherwise the view keeps its
            // previous text.
            if (listBean != null && listBean.getCreateDate() != null && !TextUtils.isEmpty(listBean.getCreateDate())) {
                TextView tv_time = (TextView) holder.getView(R.id.tv_location);
                tv_time.setText(TimeUtils.getStrTimeDay(listBean.getCreateDate()));
            }
            TextView title = (TextView) holder.getView(R.id.tv_titile);
            title.setText(listBean.getTitle());
            ImageView bg = (ImageView) holder.getView(R.id.bg);
            // The image is screen width wide, and its height is three fifths of the width less 20
            // dp. The division comes first in integers: with width 1080 and dp2px(20) returning
            // 60, the height is (1080 - 60) / 5 * 3 = 204 * 3 = 612.
            bg.getLayoutParams().width = ViewUtils.SCREEN_WIDTH_PIXELS;
            bg.getLayoutParams().height = (ViewUtils.SCREEN_WIDTH_PIXELS - ViewUtils.dp2px(20)) / 5 * 3;
            PicLoadController.loadPic(mContext, listBean.getTitleImg(), bg);
            // The post is stored under the view's own id so that the shared listener can read it
            // back on tap.
            bg.setTag(R.id.bg, listBean);
            bg.setOnClickListener(listener);
            // Hides the image view when the post has no title image URL.
            if (listBean != null && listBean.getTitleImg() != null && !TextUtils.isEmpty(listBean.getTitleImg())) {
                bg.setVisibility(View.VISIBLE);
            } else {
                bg.setVisibility(View.GONE);
            }
            TextView reads = (TextView) holder.getView(R.id.tv_reads);
            reads.setText(listBean.getReads());
            TextView likes = (TextView) holder.getView(R.id.tv_likes);
            likes.setText(listBean.getLikes());
            TextView comments = (TextView) holder.getView(R.id.tv_comments);
            comments.setText(listBean.getComments());
            ImageView playBtn = (ImageView) holder.getView(R.id.iv_play_back);
            // The play icon is hidden for every post row.
            playBtn.setVisibility(View.GONE);
            TextView collect = (TextView) holder.getView(R.id.tv_collect);
            // An isFavorite value of 1 gives the favorited look; any other value gives the normal
            // one. setBounds is needed because setCompoundDrawables draws a drawable only within
            // bounds set beforehand.
            if (listBean.getIsFavorite() == 1) {
                collect.setTextColor(mContext.getResources().getColor(R.color.changguoprime));
                collect.setText("已收藏");
                Drawable backDrawable = mContext.getResources().getDrawable(R.drawable.shape_9);
                Drawable leftDrawable = mContext.getResources().getDrawable(R.drawable.adapter_shoucang_red);
                leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
                collect.setCompoundDrawables(leftDrawable, null, null, null);
                collect.setBackgroundDrawable(backDrawable);
            } else {
                collect.setTextColor(mContext.getResources().getColor(R.color.textNormal));
                collect.setText("收藏");
                Drawable backDrawable = mContext.getResources().getDrawable(R.drawable.shape_4);
                Drawable leftDrawable = mContext.getResources().getDrawable(R.drawable.start_uncheck);
                leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
                collect.setCompoundDrawables(leftDrawable, null, null, null);
                collect.setBackgroundDrawable(backDrawable);
            }
            collect.setTag(R.id.tv_collect, listBean);
            collect.setOnClickListener(listener);
            iv_head.setTag(R.id.iv_head, listBean);
            iv_head.setOnClickListener(listener);
            TextView hot = (TextView) holder.getView(R.id.iv_hot);
            // Sets the type label from publishType; a type not listed leaves the recycled label
            // text unchanged.
            switch (listBean.getPublishType()) {
                case "post"://帖子
                    hot.setText("帖子");
                    break;
                case "video"://视频
                    hot.setText("视频");
                    break;
                case "activity"://活动
                    hot.setText("活动");
                    break;
                case "enroll"://报名
                    hot.setText("报名");
                    break;
                case "live"://直播
                    hot.setText("直播");
                    break;
            }
            TextView tv_desc = (TextView) holder.getView(R.id.tv_desc);
            // Hides the summary view when the summary is null or empty.
            if (listBean.getSummary() != null && !TextUtils.isEmpty(listBean.getSummary())) {
                tv_desc.setVisibility(View.VISIBLE);
                tv_desc.setText(listBean.getSummary());
            } else {
                tv_desc.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Collects the scroll banner image URLs in order, or builds an empty list when the model or
     * its banners are missing. It then sizes the banner to full width by half the width (e.g. 1080
     * by 540) and starts auto play with a 3000 ms delay. The banner field must already be set.
     */
    public void initBanner() {
        List<String> bannerList = new ArrayList<>();
        if (datas != null && datas.getData() != null && datas.getData().getScrollbanners() != null && datas.getData().getScrollbanners().size() > 0) {
            for (int i = 0; i < datas.getData().getScrollbanners().size(); i++) {
                bannerList.add(datas.getData().getScrollbanners().get(i).getImgUrl());
            }
        }
        banner.getLayoutParams().width = ViewUtils.SCREEN_WIDTH_PIXELS;
        banner.getLayoutParams().height = ViewUtils.SCREEN_WIDTH_PIXELS / 2;
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(bannerList);
        banner.setBannerAnimation(Transformer.DepthPage);
        banner.isAutoPlay(true);
        banner.setDelayTime(3000);
        banner.setIndicatorGravity(6);
        // The click index matches the URL list index because bannerList was filled in the same
        // order. linkType chooses the target: a post id, a web link, a goods id, the goods list or
        // a combo id. "postlist" and any unknown type do nothing.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                String linkUrl = datas.getData().getScrollbanners().get(position).getLinkUrl();
                String linkType = datas.getData().getScrollbanners().get(position).getLinkType();
                switch (linkType) {
                    case "post"://跳转详情 linkUrl是帖子ID
                        mContext.startActivity(new Intent(mContext, WebDetailActity.class).putExtra("id", linkUrl).putExtra("notitle", true));
                        break;
                    case "link":
                        mContext.startActivity(new Intent(mContext, WebActity.class).putExtra("URL", linkUrl));
                        break;
                    case "postlist":
                        break;
                    case "goods":
                        Intent intent = new Intent(mContext, ShopDetailsActivity.class);
                        intent.putExtra("goodId", linkUrl);
                        mContext.startActivity(intent);
                        break;
                    case "goodslist"://产品列表
                        mContext.startActivity(new Intent(mContext, PointsShopActivity.class));
                        break;
                    case "combo":
                        mContext.startActivity(new Intent(mContext, CanPinTaoCanActivity.class).putExtra("id", linkUrl));
                        break;
                }
            }
        });
        banner.start();
    }

    @Override
    public void onItemClick(View view, int position) {
        try {
            LunTanModel.DataBean.TodayRecommentsBean.ListBean listBean = mData.get(position - 1);
            mContext.startActivity(new Intent(mContext, WebDetailActity.class).putExtra("id", listBean.getId()).putExtra("notitle", true));
        } catch (Exception e) {
        }
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }

    /**
     * One listener serves all rows. It tells views apart by id and reads the post from the tag
     * that setData stored under that same id.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_collect://收藏  你已收藏
                    LunTanModel.DataBean.TodayRecommentsBean.ListBean listBean1 = (LunTanModel.DataBean.TodayRecommentsBean.ListBean) view.getTag(R.id.tv_collect);
                    if (collectInterface != null) {
                        collectInterface.collect(listBean1.getId());
                    }
                    break;
                case R.id.iv_head://头像  跳转个人中心
                    LunTanModel.DataBean.TodayRecommentsBean.ListBean listBean2 = (LunTanModel.DataBean.TodayRecommentsBean.ListBean) view.getTag(R.id.iv_head);
                    // Opens the author's page, passing the creator's user id.
                    mContext.startActivity(new Intent(mContext, PersonalActivity.class).putExtra("userId", listBean2.getCreateByUserID()));
                    break;
                case R.id.bg://照片大图
                    LunTanModel.DataBean.TodayRecommentsBean.ListBean listBean = (LunTanModel.DataBean.TodayRecommentsBean.ListBean) view.getTag(R.id.bg);
                    mContext.startActivity(new Intent(mContext, WebDetailActity.class).putExtra("id", listBean.getId()).putExtra("notitle", true));
                    break;
            }
        }
    };

    /**
     * Implemented by the owner to act on favorite taps; it receives the post id.
     */
    public interface CollectInterface {
        void collect(String id);
    }
}
