/*
 * Shows one gift passed in through an intent and lets the user exchange it. start packs the gift
 * bean as an extra under "giftBean"; initComponent reads it back and fills the title, logo, price
 * and HTML description. The choice of title and logo depends on whether the gift is tied to a
 * course. Tapping the exchange button opens ExchangePresentActivity with the gift's id and closes
 * this screen.
 */
package com.talrivel.handa;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrivel.base.BaseActivity;
import com.talrivel.entity.GiftBean;
import com.talrivel.utils.ImageLoader;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.RichTextConfig;
import com.zzhoujay.richtext.callback.DrawableGetter;
import com.zzhoujay.richtext.callback.ImageFixCallback;

public class PresentActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_context)
    TextView tvContext;
    /**
     * Read from the intent in initComponent and used again by the exchange click, so that handler
     * relies on initComponent having run.
     */
    private GiftBean.EntityBean.UserIntegralGiftListBean giftBean;

    public static void start(Context context, GiftBean.EntityBean.UserIntegralGiftListBean giftBean) {
        Intent starter = new Intent(context, PresentActivity.class);
        // The key must match the one read in initComponent.
        starter.putExtra("giftBean", giftBean);
        context.startActivity(starter);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_present;
    }

    @Override
    protected void initComponent() {
        giftBean = getIntent().getParcelableExtra("giftBean");
        // A courseId of 0 selects the gift's own name and logo; any other value, for example 12,
        // shows the course name and course logo instead.
        if (giftBean.getCourseId() == 0) {
            tvTitle.setText(giftBean.getName());
            ImageLoader.load(this,giftBean.getLogo(),ivLogo);
        } else {
            tvTitle.setText(giftBean.getCourseName());
            ImageLoader.load(this,giftBean.getCourseLogo(),ivLogo);
        }
        // The score is shown with the 金币 suffix appended, so a score of 50 displays as "50金币".
        tvCount.setText(giftBean.getScore() + "金币");
        RichText.fromHtml(giftBean.getContent())
                // 设置自动修正大小的功能
                .autoFix(true)
                .scaleType(ImageHolder.ScaleType.fit_center)
                // 当图片加载失败时候显示的图片
                .errorImage(new DrawableGetter() {
                    @Override
                    public Drawable getDrawable(ImageHolder holder, RichTextConfig config, TextView textView) {
                        // Used in place of any image in the content that fails to load.
                        return getResources().getDrawable(R.mipmap.ic_launcher);
                    }
                })
                // 修复回调
                .fix(new ImageFixCallback() {
                    @Override
                    public void onInit(ImageHolder holder) {
                    }

                    @Override
                    public void onLoading(ImageHolder holder) {
                    }

                    @Override
                    public void onSizeReady(ImageHolder holder, int width, int height, ImageHolder.SizeHolder sizeHolder) {
                    }

                    @Override
                    public void onImageReady(ImageHolder holder, int width, int height) {
                        // Only this callback acts: it sets each image to the width and height
                        // reported once it has loaded, and the other callbacks leave the defaults.
                        holder.setSize(width,height);
                    }

                    @Override
                    public void onFailure(ImageHolder holder, Exception e) {
                    }
                })
                // 启动
                .into(tvContext);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void addListener() {

    }

    @OnClick(R.id.btn_exchange)
    public void onViewClicked() {
        // Only the gift id is handed on; finish removes this screen, so going back from the
        // exchange screen skips it.
        ExchangePresentActivity.start(this,giftBean.getId());
        finish();
    }
}
