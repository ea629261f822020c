/*
 * Hosts a two-tab download manager with a downloaded list and a downloading list, each in its own
 * child fragment inside one container. initComponent creates or reuses the children and starts on
 * the downloaded tab. onClick recolors the tab labels, toggles their underline images and swaps
 * which child is visible. The bound view lists follow a fixed order that onClick depends on.
 */
package com.talrivel.course.download;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindViews;
import butterknife.OnClick;

import com.talrivel.base.BaseFragment;
import com.talrivel.course.download.fragment.DownloadedFragment;
import com.talrivel.course.download.fragment.DownloadingFragment;
import com.talrivel.handa.R;

import java.util.List;

//下载管理界面
public class DownloadFragment extends BaseFragment {


    /**
     * Index 0 is always the downloaded tab and index 1 the downloading tab, following the id order
     * in each annotation.
     */
    @BindViews({R.id.downloaded_text,R.id.downloading_text})
    List<TextView> textViewList;
    @BindViews({ R.id.downloaded_line,R.id.downloading_line})
    List<ImageView> imageViewList;

    //    下载中和下载完成的fragmetn
    private Fragment downloadingFragment, downloadedFragment;

    @Override
    protected int initContentView() {
        return R.layout.fragment_download;
    }

    @Override
    protected void initComponent() {
        //fragment初始化
        downloadingFragment = getChildFragmentManager().findFragmentByTag("downloading");
        // These tags must match the ones passed to add below, or a restored fragment is not found
        // and new copies are added.
        downloadedFragment = getChildFragmentManager().findFragmentByTag("downloaded");
        // Both child fragments are added once to the same container and then only shown or hidden;
        // after a rotation or restore the restored ones are used again. Each keeps its state when
        // the tab changes. The transactions run in commit order, so the show/hide below runs after
        // both adds.
        if (downloadingFragment == null || downloadedFragment == null) {
            // If only one of the two tags is found, both fragments are recreated and added again.
            downloadingFragment = new DownloadingFragment();
            downloadedFragment = new DownloadedFragment();
            getChildFragmentManager().beginTransaction().add(R.id.download_fragment_layout,downloadingFragment, "downloading").commit();
            getChildFragmentManager().beginTransaction().add(R.id.download_fragment_layout, downloadedFragment, "downloaded").commit();
        }
//        默认显示下载完成的Fragment
        getChildFragmentManager().beginTransaction().show(downloadedFragment).hide(downloadingFragment).commit();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void addListener() {

    }

    /**
     * Only these two layouts get the listener, so the default branch is not reached from the bound
     * views.
     */
    @OnClick({R.id.downloaded_layout, R.id.downloading_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.downloaded_layout:
                textViewList.get(0).setTextColor(getResources().getColor(R.color.color_main));
                textViewList.get(1).setTextColor(getResources().getColor(R.color.color_67));
                imageViewList.get(0).setVisibility(View.VISIBLE);
                imageViewList.get(1).setVisibility(View.GONE);
                getChildFragmentManager().beginTransaction().show(downloadedFragment).hide(downloadingFragment).commit();
                break;
            case R.id.downloading_layout:
                // This mirrors the branch above with the indices swapped, so both tabs stay styled
                // the same way.
                textViewList.get(1).setTextColor(getResources().getColor(R.color.color_main));
                textViewList.get(0).setTextColor(getResources().getColor(R.color.color_67));
                imageViewList.get(1).setVisibility(View.VISIBLE);
                imageViewList.get(0).setVisibility(View.GONE);
                getChildFragmentManager().beginTransaction().show(downloadingFragment).hide(downloadedFragment).commit();
                break;
            default:
                break;
        }
    }
}
