/*
 * Summary profile of one user, compared and hashed by useridx only, so two copies of the same user
 * count as one in sets and maps.
 */
package app.model;

public final class UserProfile {
    private int age;      // 年龄
    private int gender;   // 性别
    private String birthday;     // 生日
    private String city;
    private int height;
    private int level;           // 等级
    private long useridx;        // 用户id
    private int realName;
    private String smallpic;     // 头像
    private int realPerson;
    private String signature;
    private int vipLevel;        // vip等级
    private int isAccost;
    private int online;          // 是否在线
    private String myname;        // 昵称
    private String professional;

    public int getAge(){
        return age;
    }

    public String getAnchorName(){
        // Returns the nickname field.
        return myname;
    }

    public String getBigPic(){
        // Returns smallpic, the only picture field here.
        return smallpic;
    }

    public int getGender(){
        return gender;
    }

    public int getHeight(){
        return height;
    }

    public int getLevel(){
        return level;
    }

    public String getProfessional() {
        return professional;
    }

    public int getRealName() {
        return realName;
    }

    public int getRealPerson() {
        return realPerson;
    }

    public String getSignature() {
        return signature;
    }

    public long getUserIdx() {
        return useridx;
    }

    public int getVipLevel(){
        return vipLevel;
    }

    public boolean isAccost(){
        return isAccost == 1;
    }

    public boolean isOnline(){
        // Online only when the flag is exactly 1.
        return online == 1;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact class; null gives false.
        if (o == null || UserProfile.class != o.getClass()) return false;

        UserProfile that = (UserProfile) o;

        return useridx == that.useridx;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by xoring its halves; useridx 4294967297 (high half 1,
        // low half 1) hashes to 0.
        return (int) (useridx ^ (useridx >>> 32));
    }
}
