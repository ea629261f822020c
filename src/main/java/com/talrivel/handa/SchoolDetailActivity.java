/*
 * Shows one school, with a header of logo, name, course count and address fetched from the
 * network, and two swipeable tabs for its courses and its description. start passes the school id
 * and a content string as extras. initComponent creates the shared fragments list and the pager
 * adapter, and initData then fills that list from the extras and starts the detail request, so
 * initComponent has to run before initData. The share button does nothing until the detail
 * response has set entityPublic.
 */
package com.talrivel.handa;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrivel.adapter.TabCommonNavigatorAdapter;
import com.talrivel.adapter.ViewPagerAdapter;
import com.talrivel.base.BaseActivity;
import com.talrivel.entity.EntityPublic;
import com.talrivel.entity.PublicEntity;
import com.talrivel.entity.PublicEntityCallback;
import com.talrivel.fragment.SchoolCourseFragment;
import com.talrivel.fragment.SchoolInfoFragment;
import com.talrivel.utils.Address;
import com.talrivel.utils.GlideUtil;
import com.talrivel.utils.IToast;
import com.talrivel.utils.ShareDialog;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import okhttp3.Call;

public class SchoolDetailActivity extends BaseActivity {
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.right_btn)
    ImageView right_btn;
    @BindView(R.id.title_text)
    TextView titleText;
    /**
     * This adapter is handed the same fragments list, so adding to that list and notifying the
     * adapter is what makes pages appear.
     */
    private ViewPagerAdapter mViewPagerAdapter;
    private ArrayList<Fragment> fragments;
    /**
     * Stays null until a successful detail response; the share button checks it before doing
     * anything.
     */
    private EntityPublic entityPublic;

    /**
     * The titles are matched to pages by index, so their order must match the order fragments are
     * added in initData: courses first, then the description.
     */
    private String[] tabTitle = {"相关课程", "机构简介"};
    private ShareDialog shareDialog;

    /**
     * Pass the school id and its description text; the text is given to the description tab
     * unchanged.
     */
    public static void start(Context context, int id, String content) {
        Intent starter = new Intent(context, SchoolDetailActivity.class);
        starter.putExtra("schoolId", id);
        starter.putExtra("content", content);
        context.startActivity(starter);
    }

    @Override
    protected int initContentView() {
        return R.layout.act_school_detail;
    }

    @Override
    protected void initComponent() {
        titleText.setText("品牌名校");
        right_btn.setVisibility(View.VISIBLE);
        fragments = new ArrayList<>();
        mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(mViewPagerAdapter);
        // The dialog is built on the first tap only, and shareSchool runs only then, so later taps
        // reshow whatever was set up by the first tap.
        right_btn.setOnClickListener(v -> {
            if (entityPublic == null)
                return;
            if (shareDialog == null) {
                shareDialog = new ShareDialog(this, R.style.custom_dialog);
                shareDialog.setCancelable(false);
                shareDialog.show();
                shareDialog.shareSchool(entityPublic);
            } else {
                shareDialog.show();
            }
        });
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tabs across the full width of the strip.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdapter(new TabCommonNavigatorAdapter(Arrays.asList(tabTitle), viewPager));
        magicIndicator.setNavigator(commonNavigator);
        // Binding keeps the tab strip in step with pages that are swiped or selected.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    protected void initData() {
        // A missing extra yields id 0, and a missing content extra yields null, which is passed to
        // SchoolInfoFragment as it is.
        int schoolId = getIntent().getIntExtra("schoolId", 0);
        String content = getIntent().getStringExtra("content");
        fragments.add(SchoolCourseFragment.newInstance(schoolId));
        fragments.add(SchoolInfoFragment.newInstance(content));
        // This notify is needed because the adapter holds the same list that was just modified.
        mViewPagerAdapter.notifyDataSetChanged();
        // The pages are added before the request is sent, so the tabs are usable while the header
        // is still loading.
        getDetail(schoolId);
    }

    @Override
    protected void addListener() {

    }

    private void getDetail(int id) {
        Map<String, String> map = new HashMap<>();
        // The id is sent as a string form parameter.
        map.put("id", String.valueOf(id));
        OkHttpUtils.post()
                .params(map)
                .url(Address.BRANDSCHOOLDETAIL)
                .build()
                .execute(new PublicEntityCallback() {
                    @Override
                    public void onAfter(int id) {
                    }

                    @Override
                    public void onResponse(PublicEntity response, int id) {
                        try {
                            if (response.isSuccess()) {
                                // Storing the school here is what lets the share button act.
                                entityPublic = response.getEntity().getMechanism();
                                // The logo URL is built by prefixing IMAGE_NET to the relative
                                // path returned by the server.
                                GlideUtil.loadRoundedImage(SchoolDetailActivity.this, Address.IMAGE_NET +
                                        entityPublic.getMechanismLogo(), ivLogo);
                                tvTitle.setText(entityPublic.getMechanismName());
                                // The course count gets a suffix, so for example 12 is shown as
                                // "12门课".
                                tvCount.setText(response.getEntity().getCourseNum() + "门课");
                                tvAddress.setText(entityPublic.getAddress());
                            } else {
                                // When the server reports failure, its message is shown and the
                                // header stays empty.
                                IToast.show(SchoolDetailActivity.this, response.getMessage());
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }

    /**
     * The back layout closes the screen.
     */
    @OnClick(R.id.back_layout)
    public void onViewClicked() {
        finish();
    }
}
