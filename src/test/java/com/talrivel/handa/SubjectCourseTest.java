/*
 * Tests that a subject screen lists its material titles with "全部" first and that picking one
 * material narrows the live courses. User 1 is logged in, and the intent sets both subjectId and
 * queryCourse.subjectId to 300. Both lists are read through BaseQuickAdapter.getData.
 */
package com.talrivel.handa;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.talrivel.Screens;
import com.talrivel.entity.SubjectCourseBean;
import com.talrivel.entity.SubjectCourseTitleBean;
import com.talrivel.live2.activity.JLLiveDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SubjectCourseTest {

    @Before
    public void server() throws Exception {
        Screens.server();
    }

    @Test
    public void aSubjectShowsItsLiveCoursesByMaterial() throws Exception {
        Screens.login(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubjectCourseActivity.class)
                .putExtra("subjectId", 300).putExtra("queryCourse.subjectId", 300);
        SubjectCourseActivity subject = Screens.open(SubjectCourseActivity.class, intent);
        RecyclerView titles = subject.findViewById(R.id.rv_title);
        RecyclerView courses = subject.findViewById(R.id.rv_course);
        List<?> materials = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) titles.getAdapter()).getData();
        assertEquals("全部", ((SubjectCourseTitleBean.EntityBean) materials.get(0)).getName());
        // There are three titles: "全部" plus two materials. With "全部" selected, two courses are
        // shown.
        assertEquals(3, materials.size());
        assertEquals(2, courses.getAdapter().getItemCount());

        // Tapping title 2, the second material, and settling for the reload leaves only course
        // 312.
        titles.findViewHolderForAdapterPosition(2).itemView.performClick();
        Screens.settle();
        List<?> shown = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) courses.getAdapter()).getData();
        assertEquals(1, shown.size());
        assertEquals(312, ((SubjectCourseBean.EntityBean) shown.get(0)).getCourseId());
        courses.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tapping that course opens live details with courseId 312.
        assertEquals(312, Screens.next(JLLiveDetailsActivity.class).getIntent().getIntExtra("courseId", 0));
    }
}
