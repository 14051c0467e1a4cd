/*
 * Groups a user's full profile into public sections: basic details, verification flags, account
 * info, album, labels, gift wall and social counters. It has no behaviour apart from the gender
 * check, so callers read and null-check each section directly.
 */
package app.model;

import java.util.List;

public final class UserDetail {
    /**
     * Top-level user id; several sections carry their own useridx copies.
     */
    public long useridx;
    public UserBase userBase;
    public UserAuthentication authentication;
    public UserInfo userInfo;
    /**
     * Album entries; each can report voice, pending or own status.
     */
    public List<Album> userAlbum;
    public List<LabelOption> myLabel;
    public List<LabelOption> likeLabel;
    public List<Gift> giftWall;
    public UserSundry sundryVm;

    /**
     * Social counters and rates; intimate is fractional and the cash rates are floats.
     */
    public static final class UserSundry{
        public int followNum;
        public int fansNum;
        public double intimate;          // 亲密度
        public int stamina;
        public float voiceCash;
        public float videCash;
        public float imCash;
    }

    /**
     * One integer per verification item, for the user named by useridx.
     */
    public static final class UserAuthentication{
        public long useridx;
        public int occupation;
        public int vehicle;
        public int weixin;
        public int mobilePhone;
        public int education;
        public int income;
        public int realPerson;
        public int realName;
        public int goodLooking;
    }

    public static final class UserInfo{
        public long useridx;
        public int charmLevel;     // 魅力等级
        public int wealthLevel;    // 财富等级
        public long shortidx;
        public int gender;         // 性别
        public String smallpic;    // 小图片
        public String myname;      // 昵称
        public int onlineStatus;   // 在线状态
        public String channel;     // 渠道号
        public String tel;         // 手机
        public int realPerson;     // 真人认证
        public String bigpic;      // 头像
        public int vipLevel;
        public int behavioralScore;// 行为分

        public boolean isBoy(){
            // Gender 1 counts as male; any other value, including 0, does not.
            return gender == 1;
        }
    }

    public static final class UserBase{
        /**
         * Boxed, so it may be null, unlike the primitive fields.
         */
        public Integer id;
        public long useridx;
        public String birthday;
        public int weight;
        public String education;
        public String emoState;
        public String live;
        public String hometown;
        public String hometownExpand;
        public String school;
        public String car;
        public String income;
        public String datingDemand;
        public String professional;
        public String signature;
        public String city;
        public String province;
        public String country;
        public int height;
    }
}
