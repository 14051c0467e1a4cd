/*
 * Models one feed post with its author data, media attachments, comments and likes, plus two
 * UI-only flags for comment expansion and the like animation. Integer codes from the data become
 * booleans through the is-methods. The comment and like lists may be null until insertComment or
 * insertLikeUser create them. Attachment URLs are relative until setBaseUrl pushes a prefix into
 * every MomentImage. delComment removes a comment together with its chain of replies and then
 * resets commentCount from the list size.
 */
package app.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 动态
 */

public final class Moment {
    // 是否展开评论
    private boolean isExpandComment;
    // 是否显示点赞动画
    private boolean showLikeAnim;

    private int id;
    /**
     * 1 means pinned, as read by getIsTop.
     */
    private int isTop;
    private long useridx;
    private String content;
    private String nickname;
    private String headPic;
    private int sex;
    private int age;
    private String birthday;
    private String location;
    private int shortIdx;
    private int shortGoodsid;
    private int shortColor;
    /**
     * 1 marks a real-person entry, as read by isRealPeople.
     */
    private int realPerson;
    // 等级
    private int starLevel;
    private int gradeLevel;
    private int isAccost;
    // VIP等级
    private int vipLevel;
    /**
     * isAudit returns true when this is 0, not 1.
     */
    private int isAudit;
    private int headId;
    private String date;
    // 禁止评论
    private int notComment;
    private int likeCount;
    private int commentCount;
    // 评论列表
    private List<Comment> comments;
    // 点过赞的用户
    private List<LikeUser> likeUsers;

    private long familyId;
    // 未读的回复 count 和 头像
    private int unreadCount;
    private String unreadHead;

    /**
     * Media attachments; the first one decides isVideo.
     */
    private List<MomentImage> append;


    public int getAge() {
        return age;
    }

    public List<MomentImage> getAppend() {
        return append;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public List<Comment> getComments() {
        return comments;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public long getFamilyId() {
        return familyId;
    }

    public int getGradeLevel() {
        return gradeLevel;
    }

    public String getHeadBg(){
        // Frame ids 101 to 199 get a .webp background and all others get .png; for headId 150 the
        // name ends in 150_headbg.webp, for 200 in 200_headbg.png.
        return headId >= 101 && headId < 200 ?
                "http://api.app.example/pic/HeadFrameImg/" + headId + "_headbg.webp"
                : "http://api.app.example/pic/HeadFrameImg/" + headId + "_headbg.png";
    }

    public int getHeadId() {
        return headId;
    }

    public String getHeadPic() {
        return headPic;
    }

    public int getId() {
        return id;
    }

    public boolean getIsTop(){
        return isTop == 1;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public List<LikeUser> getLikeUsers() {
        return likeUsers;
    }

    public String getLocation() {
        return location;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    public int getShortColor() {
        return shortColor;
    }

    public int getShortGoodsId() {
        return shortGoodsid;
    }

    public int getShortIdx() {
        return shortIdx;
    }

    public int getStarLevel() {
        return starLevel;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public String getUnreadHead() {
        return unreadHead;
    }

    public long getUseridx() {
        return useridx;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public boolean isAccost(){
        return isAccost == 1;
    }

    public boolean isAudit(){
        return isAudit == 0;
    }

    public boolean isExpandComment() {
        return isExpandComment;
    }
    /**
     * 判断我是否已经点过赞
     */
    public boolean isLike(){
        if (likeUsers != null){
            // Scans every like entry for the signed-in user's id; a null list means not liked.
            long idx = UserSession.getId();
            Iterator<LikeUser> it = likeUsers.iterator();
            while (it.hasNext()){
                LikeUser user = it.next();
                // LikeUser's private field is reachable here because it is a nested class of
                // Moment.
                if (user.useridx == idx) return true;
            }
        }
        return false;
    }

    public boolean isRealPeople(){
        return realPerson == 1;
    }

    public boolean isShowLikeAnim() {
        return showLikeAnim;
    }

    public boolean isVideo(){
        // Only the first attachment is checked; a null or empty list means not a video.
        return append != null && append.size() > 0
                && append.get(0).isVideo();
    }

    public void setAccost(int value){
        isAccost = value;
    }

    public void setBaseUrl(String baseUrl){
        // Does nothing when there are no attachments; it must run before the MomentImage URL
        // getters, which otherwise return strings starting with null.
        if (append != null){
            Iterator<MomentImage> it = append.iterator();
            while (it.hasNext()){
                it.next().setBaseUrl(baseUrl);
            }
        }
    }

    public void setExpandComment(boolean value) {
        isExpandComment = value;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setShowLikeAnim(boolean value) {
        showLikeAnim = value;
    }

    public void setUnreadCount(int value) {
        unreadCount = value;
    }

    public void setUnreadHead(String value) {
        unreadHead = value;
    }

    /**
     * 删除评论
     *
     * @param commentId 评论，或者回复的id
     */
    public void delComment(int commentId){
        // With no loaded comments nothing is removed and commentCount stays as it is.
        if (comments == null) return;
        Iterator<Comment> it = comments.iterator();
        ArrayList<Integer> delIds = new ArrayList();
        // 要删除的评论
        while (it.hasNext()){
            Comment temp = it.next();
            // A match is either the comment itself or a direct reply to it. Example: deleting 5
            // removes comment 5 and reply 7 (replyId 5), queues 7, and the recursive call then
            // removes reply 9 (replyId 7).
            if (temp.getId() == commentId || temp.getReplyId() == commentId){
                // 从列表中移除该评论或对它的回复
                it.remove();
                // 回复也要删除它自己的回复
                if (temp.getReplyId() == commentId){
                    // Only replies are queued, since their own replies still need removal.
                    delIds.add(temp.getId());
                }
            }
        }

        if (delIds.isEmpty()){ // 没有待删的回复，更新评论数量
            // Every recursion chain ends in a call with nothing queued, so the count is reset once
            // the whole thread is gone; it then equals the loaded list size.
            commentCount = comments.size();
        }else{ // 继续删除回复
            Iterator<Integer> subit = delIds.iterator();
            while (subit.hasNext()){
                // Recursion depth grows with the length of the reply chain.
                delComment(subit.next());
            }
        }
    }

    public boolean canComment() {
        return notComment == 0;
    }

    public void insertComment(Comment comment) {
        // The list is created on the first insert; the count is incremented, not recomputed.
        if (comments == null){
            comments = new ArrayList<>();
        }
        comments.add(comment);
        commentCount++;
    }

    public void insertLikeUser(LikeUser likeUser){
        // likeCount is not changed here; setLikeCount sets it separately.
        if (likeUsers == null){
            likeUsers = new ArrayList<>();
        }
        likeUsers.add(likeUser);
    }

    public static final class Comment{
        private int Id;
        private int Reply;  // 所回复的评论id
        private long Useridx;
        private String Content;
        private String Nickname;

        public String getContent() {
            return Content;
        }

        public int getId() {
            return Id;
        }

        public String getNickname() {
            return Nickname;
        }

        public int getReplyId() {
            return Reply;
        }

        public long getUserIdx() {
            return Useridx;
        }

        public void setContent(String content) {
            Content = content;
        }

        public void setId(int id) {
            Id = id;
        }

        public void setNickname(String nickname) {
            Nickname = nickname;
        }

        public void setReplyId(int replyId) {
            Reply = replyId;
        }

        public void setUserIdx(long userIdx) {
            Useridx = userIdx;
        }
    }

    public static final class LikeUser{
        private long useridx;
        private String headpic;
        private String nickname;

        public String getHeadPic(){
            return headpic;
        }

        public String getNickname(){
            return nickname;
        }

        public long getUserIdx(){
            return useridx;
        }

        public void setHeadPic(String headpic){
            this.headpic = headpic;
        }

        public void setNickname(String nickname){
            this.nickname = nickname;
        }

        public void setUserIdx(long idx){
            this.useridx = idx;
        }
    }

    /**
     * Image or video attachment whose path fields are joined to baseUrl by the getters.
     */
    public static final class MomentImage{
        private String baseUrl;
        private String thumbnail;
        private int thuwidth;
        private int thuheight;
        private String original;
        private int oriwidth;
        private int oriheight;
        private String video; // 视频url
        private long sec;     // 视频时长

        public String getOriginal() {
            // Falls back to the thumbnail when original is null or empty; with baseUrl B and
            // thumbnail t.jpg, an empty original gives Bt.jpg.
            return baseUrl+(original == null || original.isEmpty() ? thumbnail : original);
        }

        public int getOriheight() {
            return oriheight;
        }

        public int getOriwidth() {
            return oriwidth;
        }

        public long getSec() {
            return sec;
        }

        public int getThuheight() {
            return thuheight;
        }

        public String getThumbnail() {
            return baseUrl+thumbnail;
        }

        public int getThuwidth() {
            return thuwidth;
        }

        public String getVideo() {
            // Adds no check of its own; call isVideo first, because a null video yields a string
            // ending in null.
            return baseUrl+video;
        }

        public boolean isVideo(){
            // A video needs a non-empty path.
            return video != null && !video.isEmpty();
        }

        public void setBaseUrl(String url) {
            baseUrl = url;
        }
    }
}
