/*
 * Read-only share data for a moment: author id, name and avatar, date, title, content and target
 * url, all filled from outside since no setter or constructor sets them.
 */
package app.model;

/**
 * 分享信息
 */
public final class ShareInfo {
    private int momentId;
    private long useridx;
    private String date;
    private String nickname;
    private String headPic;
    private String title;
    private String content;
    private String url;

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public String getHeadPic() {
        return headPic;
    }

    public int getMomentId() {
        return momentId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Returns the useridx field.
     */
    public long getUserId() {
        return useridx;
    }
}
