/*
 * Holds a parent-comment response as nested data: a numeric code and a message, then data with the
 * count list and one page of comments. Each comment carries its author fields, a score, an image
 * string, the users who liked it and its replies. Only the reply list and the local expand flag
 * have setters, so these are the only two values that can change after parsing. Everything else is
 * read as deserialization filled it in.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.util.List;

/**
 * 家长对机构的评论列表（companyCommentListV2、findCommentDetailsById）：code 为 0 时成功，
 * data 里是全部/好评/中评/差评的条数（wordList）和本页的评论（commentList），每条评论带点赞的人和回复。
 */
public class ParentCommentBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /** 依次为全部、好评、中评、差评的条数 */
        private List<WordListBean> wordList;
        private List<CommentListBean> commentList;

        public List<WordListBean> getWordList() {
            return wordList;
        }

        public List<CommentListBean> getCommentList() {
            return commentList;
        }

        public static class WordListBean {
            /**
             * A single count whose meaning comes only from its position in wordList, not from any
             * field of its own.
             */
            private int num;

            public int getNum() {
                return num;
            }
        }

        public static class CommentListBean {
            private String id;
            /** 家长头像的路径（拼在图片服务器地址后面） */
            private String parentAvatar;
            private String objectName;
            private String createTime;
            private String content;
            /**
             * Whole-comment score as an int; this class does not check its range.
             */
            private int allscore;
            /** 评论的图片，逗号分隔 */
            private String image;
            private List<PariseUserBean> pariseUser;
            /**
             * Returned exactly as stored, so it can be null or empty when a comment has no
             * replies.
             */
            private List<ReplyComemntBean> replyComemnt;
            /** 回复超过三条时是否全部展开（只在本地用） */
            private boolean isShow;

            public String getId() {
                return id;
            }

            public String getParentAvatar() {
                return parentAvatar;
            }

            public String getObjectName() {
                return objectName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getContent() {
                return content;
            }

            public int getAllscore() {
                return allscore;
            }

            public String getImage() {
                return image;
            }

            public List<PariseUserBean> getPariseUser() {
                return pariseUser;
            }

            public List<ReplyComemntBean> getReplyComemnt() {
                return replyComemnt;
            }

            /**
             * Replaces the whole reply list with the given list itself, not a copy, so later
             * changes to that list show through here.
             */
            public void setReplyComemnt(List<ReplyComemntBean> replyComemnt) {
                this.replyComemnt = replyComemnt;
            }

            public boolean isShow() {
                return isShow;
            }

            /**
             * Sets the local expand flag, which starts false on a new instance.
             */
            public void setShow(boolean show) {
                isShow = show;
            }

            public static class PariseUserBean {
                private String pariseUserName;

                public String getPariseUserName() {
                    return pariseUserName;
                }
            }

            public static class ReplyComemntBean {
                /**
                 * The reply's own id, separate from replyUserId, which identifies the user who
                 * wrote it.
                 */
                private String id;
                private String replyUserId;
                private String replyName;
                /** 被回复的人，直接回复评论时为空 */
                private String toUserName;
                private String replyContent;

                public String getId() {
                    return id;
                }

                public String getReplyUserId() {
                    return replyUserId;
                }

                public String getReplyName() {
                    return replyName;
                }

                public String getToUserName() {
                    return toUserName;
                }

                public String getReplyContent() {
                    return replyContent;
                }
            }
        }
    }
}
