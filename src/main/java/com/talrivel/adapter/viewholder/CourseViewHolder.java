/*
 * Plain holder for a course row's views with no constructor logic. Whoever creates it must find
 * and assign each field itself.
 */
package com.talrivel.adapter.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

public class CourseViewHolder  {
    public ImageView courseImage;//课程图片
    public ImageView courseFree;//是否免费
    public TextView courseName;//课程名字
    public TextView kpointName;
    public TextView coursePlayNum;//观看人数
    public TextView coursePrice;//价格
    public TextView coursePlayTime;//多少小时
}
