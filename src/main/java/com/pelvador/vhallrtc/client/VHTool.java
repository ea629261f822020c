/*
 * Static helpers: one turns debug logging on or off in the signaling channel and the shared log
 * flag together, and the other reports the SDK version info as JSON.
 */
package com.pelvador.vhallrtc.client;

import com.pelvador.vhallrtc.common.LogManager;
import com.pelvador.vhallrtc.common.Tool;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Function: 工具类
 */
public class VHTool {
    public static void enableDebugLog(boolean enable){
        SignalingChannel.EnabledebugLog(enable);
        LogManager.isDebug = enable;
    }

    public static String versionInfo(){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("version", Tool.getSDKVersion());
            jsonObject.put("publish_time", Tool.getPublishTime());
        } catch (JSONException e) {
            // On failure the error is only printed, and the string returned holds just the keys
            // added before it.
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

}
