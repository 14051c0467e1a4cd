/*
 * Holds one album entry of a user, an image or a voice clip, and turns its integer codes into
 * boolean checks; the image URL and the head flag are the only fields changed after construction.
 */
package app.model;

/**
 * 相册
 */
public final class Album implements ImgUrlProvider {
    private int isOneself;//是否是自己
    private long useridx;
    private String imgURL;
    private int status;
    private int albumType;
    private int albumid;
    private int duration; // 语音的时长 s
    private boolean isHead;


    public Album() {
    }

    public int getAlbumId() {
        return albumid;
    }

    public int getAlbumType() {
        return albumType;
    }

    public int getDuration() {
        return duration;
    }

    @Override
    public String getImgUrl() {
        return imgURL;
    }

    public int getStatus() {
        return status;
    }

    public long getUserIdx() {
        return useridx;
    }

    public boolean isChecking(){
        // Status 0 is read as still being checked.
        return status == 0;
    }

    public boolean isHead() {
        return isHead;
    }

    public boolean isOneself(){
        return isOneself == 1;
    }

    public boolean isVoice(){
        // Album type 2 is a voice entry, whose length in seconds is in duration.
        return albumType == 2;
    }

    public void setHead(boolean head) {
        isHead = head;
    }

    public void setImgURL(String url){
        imgURL = url;
    }


    public Album(int id){
        albumid = id;
    }
}
