package com.pelvador.push;

import com.pelvador.push.renderer.filter.VHImageFilter;

/** 
 * 视频Capture  需要动态修改视频采集参数
 */
public interface IVHVideoCapture extends IVHCapture {
        /**
     * 切换摄像头
     */
    int switchCamera();
    /**
     * 切换摄像头
     */
    int changeCamera(int cameraId);
    /**
     * 设置缩放（数字放大）
     *
     * @param zoom 变焦值
     */
    void setZoom(int zoom);
    /**
     * 设置磨皮美白
     */
    void setBeautyLevel(int grade);
    /**
     * 自动对焦
     */
    void focus(int num,int num2);
    /**
     * 切换闪光灯模式
     * @param b 开启/关闭
     */
    boolean changeFlash(boolean b);
    /**
     * 设置滤镜/水印
     */
    void setFilter(VHImageFilter vhImageFilter);
    /**
     * 设置手势开关
     */
    void setGestureEnable(boolean enable);
    /**
     * 选择视频输出尺寸排版方式
     * @param mode {VHLivePushFormat#DRAW_MODE_NONE,VHLivePushFormat#DRAW_MODE_ASPECTFIT,VHLivePushFormat#DRAW_MODE_ASPECTFILL}
     */
    void setCameraDrawMode(int mode);
}
