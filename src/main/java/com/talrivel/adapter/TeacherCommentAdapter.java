/*
 * Binds a list of comment entities to RecyclerView rows, one item_teacher_comment row per entry.
 * Each row shows the commenter's name passed through ValidateUtil.hideStar, the add time, the
 * comment text and a circular head image loaded by GlideUtil. The adapter keeps the list reference
 * it was given, and getItemCount reads its size on every call. So a caller that changes that list
 * and notifies the adapter sees the change without building a new adapter.
 */
package com.talrivel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.talrivel.adapter.viewholder.TeacherCommentViewHolder;
import com.talrivel.entity.EntityPublic;
import com.talrivel.handa.R;
import com.talrivel.utils.GlideUtil;
import com.talrivel.utils.ValidateUtil;

import java.util.List;

public class TeacherCommentAdapter extends RecyclerView.Adapter<TeacherCommentViewHolder> {
    private List<EntityPublic> list;
    private Context context;

    public TeacherCommentAdapter(List<EntityPublic> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public TeacherCommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the row layout's own width and height attributes are not resolved
        // against the RecyclerView parent.
        return new TeacherCommentViewHolder(LayoutInflater.from(context).inflate(R.layout.item_teacher_comment, null));
    }

    @Override
    public void onBindViewHolder(TeacherCommentViewHolder holder, int position) {
        // A comment without its user record shows its time and text under an empty name and the
        // default head, never what the reused row last showed.
        try {
            // Any exception while binding, such as a position outside the list, is swallowed.
            // Views set before the failure keep their new values and the rest keep what the reused
            // row showed.
            EntityPublic user = list.get(position).getUserExpandDto();
            // The nickname wins when it is non-empty; otherwise the mobile is shown, which is null
            // when there is no user record.
            String nickname = user != null ? user.getNickname() : null;
            String mobile = user != null ? user.getMobile() : null;
            if (!TextUtils.isEmpty(nickname))
                holder.user_name.setText(ValidateUtil.hideStar(nickname));
            else holder.user_name.setText(ValidateUtil.hideStar(mobile));
            holder.time.setText(list.get(position).getAddTime());
            holder.content.setText(list.get(position).getContent());
            if (list.get(position).getUserExpandDto() != null) {
                GlideUtil.loadCircleHeadImage(context,
                        list.get(position).getUserExpandDto().getAvatar(), holder.user_head_image);
            } else {
                GlideUtil.loadCircleHeadImage(context, null, holder.user_head_image);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public int getItemCount() {
        // The count always follows the current size of the shared list.
        return list.size();
    }
}
