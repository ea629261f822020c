/*
 * Gson model for the community replies: one Entity carries whichever lists and counts a reply
 * fills, with nested Group, Topic, Member, Course and Article items. Callback ties the reply class
 * to the parsing in Reply.Callback, and PageCallback adds paging under a SwipeToLoadLayout: on
 * error or response it ends refreshing and loading, then, for an accepted reply, hands over the
 * entity and sets whether more pages can load.
 */
package com.talrivel.community;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.talrivel.entity.Reply;
import com.talrivel.utils.IToast;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * A reply of the community addresses: {success, message, entity}, parsed with Gson.
 */
public class CommunityReply extends Reply<CommunityReply.Entity> {

    /**
     * Each reply fills only some of these fields; the rest keep their defaults: null objects, 0
     * numbers.
     */
    public static class Entity {
        private List<Topic> topicList;
        private List<Group> groupList;
        private Group group;
        private List<Member> memberList;
        private List<Course> courseList;
        private List<Article> articleList;
        private int totalPageSize;
        private String avatar;
        private int groupNum;
        private int topicNum;

        public List<Topic> getTopicList() {
            // An absent list comes back as a new empty list, so callers can iterate without null
            // checks; adding to that list stores nothing in the entity.
            return topicList == null ? new ArrayList<Topic>() : topicList;
        }

        public List<Group> getGroupList() {
            return groupList == null ? new ArrayList<Group>() : groupList;
        }

        /**
         * May be null when the reply carries no single group.
         */
        public Group getGroup() {
            return group;
        }

        public List<Member> getMemberList() {
            return memberList == null ? new ArrayList<Member>() : memberList;
        }

        public List<Course> getCourseList() {
            return courseList == null ? new ArrayList<Course>() : courseList;
        }

        public List<Article> getArticleList() {
            return articleList == null ? new ArrayList<Article>() : articleList;
        }

        /**
         * Number of pages the server has; PageCallback compares it with the page asked for.
         */
        public int getTotalPageSize() {
            return totalPageSize;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getGroupNum() {
            return groupNum;
        }

        public int getTopicNum() {
            return topicNum;
        }
    }

    /**
     * A community group as returned by the server, with its counts and whether the current user
     * has joined.
     */
    public static class Group {
        private int id;
        private String name;
        private String avatar;
        private String introduction;
        private int memberNum;
        private int topicNum;
        private boolean joined;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getIntroduction() {
            return introduction;
        }

        public int getMemberNum() {
            return memberNum;
        }

        public int getTopicNum() {
            return topicNum;
        }

        public boolean isJoined() {
            return joined;
        }
    }

    /**
     * A post in a group, with its group's id and name, the author's name, the creation time as
     * text and the browse count.
     */
    public static class Topic {
        private int id;
        private int groupId;
        private String groupName;
        private String userName;
        private String title;
        private String content;
        private String createTime;
        private int browseNum;

        public int getId() {
            return id;
        }

        public int getGroupId() {
            return groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getUserName() {
            return userName;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getBrowseNum() {
            return browseNum;
        }
    }

    /**
     * A group member, with the join time as text.
     */
    public static class Member {
        private int userId;
        private String userName;
        private String avatar;
        private String joinTime;

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getJoinTime() {
            return joinTime;
        }
    }

    public static class Course {
        private int id;
        private String name;
        private String sellType;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getSellType() {
            return sellType;
        }
    }

    public static class Article {
        private int id;
        private String title;
        private String summary;

        public String getTitle() {
            return title;
        }

        public String getSummary() {
            return summary;
        }
    }

    /**
     * Passes CommunityReply.class up, so Reply.Callback parses replies into this type; subclasses
     * supply only the handling.
     */
    public abstract static class Callback extends Reply.Callback<CommunityReply> {

        public Callback() {
            super(CommunityReply.class);
        }
    }

    /**
     * A page of a list under a SwipeToLoadLayout: ends the layout's refreshing and loading, shows a
     * refused reply's message, and hands an accepted reply's entity to onPage.
     */
    public abstract static class PageCallback extends Callback {

        private final SwipeToLoadLayout swipeToLoadLayout;
        private final int page;

        /** The page asked for: more can be loaded while the server has pages after it. */
        public PageCallback(SwipeToLoadLayout swipeToLoadLayout, int page) {
            this.swipeToLoadLayout = swipeToLoadLayout;
            this.page = page;
        }

        protected abstract void onPage(Entity entity);

        @Override
        public void onError(Call call, Exception e, int id) {
            // A failed request only stops the indicators; the load-more state is left as it was.
            stopLoading();
        }

        @Override
        public void onResponse(CommunityReply response, int id) {
            stopLoading();
            // The entity is handed over before load-more is set, so onPage sees the page first.
            if (response.isSuccess()) {
                onPage(response.getEntity());
                // More pages exist while totalPageSize exceeds the page asked for: page 2 of 3
                // leaves load-more on, and page 3 of 3 turns it off.
                swipeToLoadLayout.setLoadMoreEnabled(response.getEntity().getTotalPageSize() > page);
            } else {
                // A refused reply shows its message and leaves the list and load-more state
                // unchanged.
                IToast.show(swipeToLoadLayout.getContext(), response.getMessage());
            }
        }

        private void stopLoading() {
            // Both flags are cleared because the same callback serves pull-to-refresh and
            // load-more, and it does not know which one started the request.
            swipeToLoadLayout.setRefreshing(false);
            swipeToLoadLayout.setLoadingMore(false);
        }
    }
}
