// Stand-in for the pelvador watch UI library: the watch screen. No stream is played; it shows the
// room and mode (extra "type": 1 live, 2 replay) and the settings it was asked for.
package com.pelvador.uilibs.watch;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.pelvador.uilibs.Param;

public class WatchActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Param param = (Param) getIntent().getSerializableExtra("param");
        int type = getIntent().getIntExtra("type", 0);
        String mode = type == 1 ? "直播" : type == 2 ? "回放" : "未知模式 " + type;
        StringBuilder text = new StringBuilder(mode);
        if (param == null) {
            text.append("\n没有房间参数");
        } else {
            text.append("\n房间: ").append(param.watchId)
                    .append("\n分辨率类型: ").append(param.pixel_type)
                    .append("\n码率: ").append(param.videoBitrate)
                    .append("\n帧率: ").append(param.videoFrameRate)
                    .append("\n缓冲: ").append(param.bufferSecond).append(" 秒");
        }
        TextView view = new TextView(this);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        setContentView(view);
    }
}
