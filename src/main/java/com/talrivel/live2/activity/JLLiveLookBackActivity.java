/*
 * Plays a live course replay in an embedded AgentWeb page. initData loads the "wacthBackUrl" extra
 * into a full-size web view inside contener, and the pause, resume and destroy callbacks pass
 * through to the web view's lifecycle.
 */
package com.talrivel.live2.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.just.library.AgentWeb;
import com.talrivel.base.BaseActivity;
import com.talrivel.handa.R;

/**
 * 直播回放
 */

public class JLLiveLookBackActivity extends BaseActivity {
    @BindView(R.id.back_layout)
    LinearLayout backLayout;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.contener)
    LinearLayout contener;

    AgentWeb agentWeb;

    @Override
    protected int initContentView() {
        return R.layout.activity_jllive_look_back;
    }

    @Override
    protected void initComponent() {
        // The title is set in code rather than taken from the layout.
        titleText.setText("直播回看");
    }

    @Override
    protected void initData() {
        // The starting intent must carry extras, and the url under this key is loaded as given.
        String wacthBackUrl = getIntent().getExtras().getString("wacthBackUrl");
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(contener, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .defaultProgressBarColor()
                .createAgentWeb()
                .ready()
                .go(wacthBackUrl);
    }

    @Override
    protected void addListener() {

    }

    @Override
    protected void onPause() {
        // agentWeb is created in initData, and these lifecycle calls depend on it being set by
        // then.
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The web view stops playing and lets the screen go.
        agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    @OnClick(R.id.back_layout)
    public void onViewClicked() {
        // The back layout simply closes the screen.
        finish();
    }
}
