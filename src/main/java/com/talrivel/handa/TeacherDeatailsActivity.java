/*
 * Shows one teacher's profile: the page requests the teacher's details by the id from the intent,
 * fills the header views, and only then builds the three tab fragments and attaches them to the
 * ViewPager. Tab state is kept in step from two sides: tapping a tab label highlights it and moves
 * the pager, and every page change clears all three labels through selectDetail before
 * highlighting the selected one. The loaded teacher entity is shared with two fragments through
 * arguments and with the share dialog, which does nothing until the entity has arrived.
 */
package com.talrivel.handa;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.talrivel.adapter.ViewPagerAdapter;
import com.talrivel.base.BaseActivity;
import com.talrivel.entity.EntityPublic;
import com.talrivel.entity.PublicEntity;
import com.talrivel.entity.PublicEntityCallback;
import com.talrivel.fragment.TeacheCommentFrg;
import com.talrivel.fragment.TeacheYuYueFrg;
import com.talrivel.fragment.TeacherDescFrg;
import com.talrivel.utils.Address;
import com.talrivel.utils.GlideUtil;
import com.talrivel.utils.IToast;
import com.talrivel.utils.ShareDialog;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class TeacherDeatailsActivity extends BaseActivity {
    @BindView(R.id.back_layout)
    LinearLayout backLayout;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.right_btn)
    ImageView rightBtn;
    @BindView(R.id.teacher_image)
    ImageView teacherImage;
    @BindView(R.id.teacher_name)
    TextView teacherName;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.teacher_title)
    TextView teacherTitle;

    /**
     * Stays null until findTeacherInfo succeeds; the share button checks it before opening the
     * dialog.
     */
    private EntityPublic entityPublic;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    @BindViews({R.id.course_introduce, R.id.course_zhang, R.id.course_discuss})
    List<TextView> textViewList;
    @BindView(R.id.course_introduce_line)
    ImageView course_introduce_line;
    @BindView(R.id.course_zhang_line)
    ImageView course_zhang_line;
    @BindView(R.id.course_discuss_line)
    ImageView course_discuss_line;
    private ViewPagerAdapter viewPagerAdapter;
    private TeacherDescFrg teacherDescFrg;
    private TeacheYuYueFrg teacheYuYueFrg;
    private TeacheCommentFrg teacheCommentFrg;
    /**
     * Filled by initFragments with TeacherDescFrg, TeacheYuYueFrg and TeacheCommentFrg, so
     * positions 0 to 2 match the label order in textViewList.
     */
    public List<Fragment> fragments;
    /**
     * Created on the first share tap and reused after that, so shareInfo runs once.
     */
    private ShareDialog shareDialog;
    private int teacherId;

    @Override
    protected int initContentView() {
        return R.layout.activity_teacher_deatails;
    }

    @Override
    protected void initComponent() {
        // Expects the starting intent to carry extras; Bundle.getInt gives 0 when the key is
        // absent.
        teacherId = getIntent().getExtras().getInt("teacherId");
        fragments = new ArrayList<>();

    }

    @Override
    protected void initData() {
        titleText.setText("讲师详情");
        rightBtn.setVisibility(View.VISIBLE);
        // The title and share button show at once, while the name, price and tabs wait for this
        // request.
        findTeacherInfo(teacherId);
    }

    @Override
    protected void addListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position indexes textViewList directly, so the page order in fragments must
                // match the label order.
                selectDetail();
                switch (position) {
                    case 0:
                        course_introduce_line.setVisibility(View.VISIBLE);
                        textViewList.get(position).setTextColor(getResources().getColor(R.color.color_main));
                        break;
                    case 1:
                        course_zhang_line.setVisibility(View.VISIBLE);
                        textViewList.get(position).setTextColor(getResources().getColor(R.color.color_main));
                        break;
                    case 2:
                        course_discuss_line.setVisibility(View.VISIBLE);
                        textViewList.get(position).setTextColor(getResources().getColor(R.color.color_main));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Appends to the list rather than replacing it; findTeacherInfo is its only caller.
     */
    private void initFragments() {
        teacherDescFrg = new TeacherDescFrg();
        teacheYuYueFrg = new TeacheYuYueFrg();
        teacheCommentFrg = new TeacheCommentFrg();

        fragments.add(teacherDescFrg);
        fragments.add(teacheYuYueFrg);
        fragments.add(teacheCommentFrg);
    }

    @OnClick({R.id.back_layout, R.id.course_introduce, R.id.course_zhang, R.id.course_discuss, R.id.right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;
            // Tapping the current tab fires no page change, so these lines keep its highlight; for
            // any other tab onPageSelected resets and highlights it again.
            case R.id.course_introduce:
                course_introduce_line.setVisibility(View.VISIBLE);
                textViewList.get(0).setTextColor(getResources().getColor(R.color.color_main));
                viewPager.setCurrentItem(0);
                break;
            case R.id.course_zhang:
                course_zhang_line.setVisibility(View.VISIBLE);
                textViewList.get(1).setTextColor(getResources().getColor(R.color.color_main));
                viewPager.setCurrentItem(1);
                break;
            case R.id.course_discuss:
                course_discuss_line.setVisibility(View.VISIBLE);
                textViewList.get(2).setTextColor(getResources().getColor(R.color.color_main));
                viewPager.setCurrentItem(2);
                break;
            case R.id.right_btn:
                if (entityPublic == null) {
                    return;
                }
                // The dialog is built, shown and given the entity once, and later taps only show
                // it again; setCancelable(false) keeps a back press from closing it.
                if (shareDialog == null) {
                    shareDialog = new ShareDialog(TeacherDeatailsActivity.this, R.style.custom_dialog);
                    shareDialog.setCancelable(false);
                    shareDialog.show();
                    shareDialog.shareInfo(entityPublic);
                } else {
                    shareDialog.show();
                }
                break;
        }
    }

    /**
     * On a transport error only a toast appears, and when the server answers without success
     * nothing changes on screen; in both cases the tabs are never built.
     */
    public void findTeacherInfo(int tid) {
        OkHttpUtils.get().addParams("teacherId", String.valueOf(tid))
                .url(Address.TEACHER_DETAILS).build().execute(new PublicEntityCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                IToast.show(TeacherDeatailsActivity.this, "加载失败");
            }

            @Override
            public void onResponse(PublicEntity response, int id) {
                String message = response.getMessage();
                boolean success = response.isSuccess();
                if (success) {
                    entityPublic = response.getEntity().getTeacher();
                    teacherName.setText(entityPublic.getName());
                    // Joins the consultation price and time, e.g. price 50 and time 30 give
                    // ¥50元/30分钟.
                    price.setText("¥" + entityPublic.getConsultationPrice() + "元" + "/" + entityPublic.getConsultationTime() + "分钟");
                    // getIsStar values 1 to 5 each pick a school-stage label; any other value
                    // leaves the title as the layout set it.
                    if (entityPublic.getIsStar() == 1) {
                        teacherTitle.setText("幼儿");
                    } else if (entityPublic.getIsStar() == 2) {
                        teacherTitle.setText("小学");
                    } else if (entityPublic.getIsStar() == 3) {
                        teacherTitle.setText("初中");
                    } else if (entityPublic.getIsStar() == 4) {
                        teacherTitle.setText("高中");
                    } else if (entityPublic.getIsStar() == 5) {
                        teacherTitle.setText("大学");
                    }
                    GlideUtil.loadRoundedImage(TeacherDeatailsActivity.this, Address.IMAGE_NET+entityPublic.getPicPath(), teacherImage);
                    initFragments();
                    // One bundle is shared by TeacherDescFrg and TeacheYuYueFrg; TeacheCommentFrg
                    // gets no arguments here.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("entity", entityPublic);
                    bundle.putInt("teacherId", teacherId);
                    teacherDescFrg.setArguments(bundle);
                    teacheYuYueFrg.setArguments(bundle);
                    // The adapter is created only now, so each fragment has its arguments before
                    // the pager adds it.
                    viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
                    viewPager.setAdapter(viewPagerAdapter);
                }
            }
        });
    }

    /**
     * Hides every underline and returns all three labels to color_33; callers then highlight one.
     */
    private void selectDetail() {
        course_introduce_line.setVisibility(View.GONE);
        course_zhang_line.setVisibility(View.GONE);
        course_discuss_line.setVisibility(View.GONE);
        textViewList.get(0).setTextColor(getResources().getColor(R.color.color_33));
        textViewList.get(1).setTextColor(getResources().getColor(R.color.color_33));
        textViewList.get(2).setTextColor(getResources().getColor(R.color.color_33));
    }
}
