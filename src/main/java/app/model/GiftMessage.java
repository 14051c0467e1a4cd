/*
 * Carries one gift sent from one user to another, built either by parsing a JSON string or field
 * by field through setters. Two messages with the same sender, receiver and gift id compare equal
 * whatever their counts. mergeGift folds another message into this one by adding its count to
 * count and endNum and summing its lucky win records into this one's list. peekLuckyWin and
 * pollLuckyWin then read that list from the front.
 */
package app.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import org.json.JSONException;
import org.json.JSONObject;

public class GiftMessage implements Serializable {

    /**
     * Null until addWins or getLuckyWinList first creates it, so peekLuckyWin and pollLuckyWin
     * check for null as well as empty.
     */
    private List<WinRecord> luckyWinList;

    private GiftRecord giftRain;

    private String unit;
    private long fromUserIdx;
    private String fromName;
    private long toUserIdx;
    private String toName;
    private int giftId;
    private int count;
    /**
     * Kept apart from count: the JSON constructor reads the "giftNum" key into count, never into
     * this field.
     */
    private String giftNum;
    private String name;
    /**
     * 礼物游效果链接
     */
    private String giftCartoon;
    private String icon;
    /**
     * 热门礼物icon
     */
    private String hotIcon;

    private String content;// 送礼内容
    private double price;// 礼物单价
    private String headUrl;
    private String toHeadUrl;

    /**
     * The JSON constructor starts it equal to count, and mergeGift raises it by the same amount as
     * count, so the two differ only after setEndNum or setCount.
     */
    private int endNum;

    private boolean autoSelect;

    private int fromLevel;

    private int toLevel;

    private int fromGrandLevel;

    private int toGrandLevel;

    private int fromSex;

    private int toSex;

    private String localHeadPath;

    private String toLocalHeadPath;
    private int giftType;
    private int tabId;
    private float rate;

    private String audio;
    private int lastWinNum;

    public void setLastWinNum(int lastWinNum) {
        this.lastWinNum = lastWinNum;
    }

    public int getLastWinNum() {
        return lastWinNum;
    }

    private long lastShowTime;

    public long getLastShowTime() {
        return lastShowTime;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public float getRate() {
        return rate;
    }

    public int getTabId() {
        return tabId;
    }

    public int getGiftType() {
        return giftType;
    }

    public void setGiftType(int giftType) {
        this.giftType = giftType;
    }

    public GiftRecord getGiftRain() {
        return giftRain;
    }

    public void setGiftRain(GiftRecord giftRain) {
        this.giftRain = giftRain;
    }

    public boolean isAutoSelect() {
        return autoSelect;
    }

    public void setAutoSelect(boolean autoSelect) {
        this.autoSelect = autoSelect;
    }

    /**
     * Returns false and leaves the list untouched on null or empty input. Otherwise it sums every
     * incoming win count and adds the total to the last stored record, or, when the list is empty,
     * stores the first incoming record itself with its count overwritten by the total. For
     * example, counts 2 and 3 into an empty list store one record holding 5, and a later call with
     * 4 raises it to 9. Each call adds at most one entry, and the stored record is the caller's
     * object, not a copy.
     */
    public boolean addWins(List<WinRecord> winrcds) {
        if ((winrcds == null) || (winrcds.size() == 0)) {
            return false;
        }
        if (luckyWinList == null) {
            luckyWinList = new ArrayList<>();
        }

        int sum = 0;
        for (WinRecord winrcd : winrcds) {
            sum += winrcd.getWinCount();
        }

        if (luckyWinList.size() > 0) {
            WinRecord lastWinRecord = luckyWinList.get(luckyWinList.size() - 1);
            lastWinRecord.setWinCount(lastWinRecord.getWinCount() + sum);
        } else {
            WinRecord winRecord = winrcds.get(0);
            winRecord.setWinCount(sum);
            luckyWinList.add(winRecord);
        }
        return true;
    }

    @Override
    public boolean equals(Object o) {
        // The instanceof test also rejects null; names, counts, prices and win lists play no part
        // in equality.
        if (!(o instanceof GiftMessage)) {
            return false;
        }
        GiftMessage target = (GiftMessage) o;
        return this.fromUserIdx == target.getFromUserIdx() && this.toUserIdx == target.getToUserIdx()
                && this.giftId == target.getGiftId();
    }

    @Override
    public int hashCode() {
        // Mixes each long's high and low 32 bits, then combines with the multiplier 31, over the
        // same three fields as equals, so equal messages hash alike.
        int result = (int) (fromUserIdx ^ (fromUserIdx >>> 32));
        result = 31 * result + (int) (toUserIdx ^ (toUserIdx >>> 32));
        result = 31 * result + giftId;
        return result;
    }

    public GiftMessage() {
    }

    public String getHeadUrl() {
        // Returns an empty string instead of null, unlike getToHeadUrl, which returns the raw
        // value.
        return headUrl == null ? "" : headUrl;
    }

    public long getFromUserIdx() {
        return fromUserIdx;
    }

    public void setFromUserIdx(long fromUserIdx) {
        this.fromUserIdx = fromUserIdx;
    }

    public long getToUserIdx() {
        return toUserIdx;
    }

    public String getFromName() {
        return fromName;
    }

    public String getToName() {
        return toName;
    }

    public String getUnit() {
        return unit;
    }

    public String getGiftCartoon() {
        return giftCartoon;
    }

    public String getIcon() {
        return icon;
    }

    public String getContent() {
        return content;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getToHeadUrl() {
        return toHeadUrl;
    }

    /**
     * msg must be non-null. Its count goes into both count and endNum, so with count 1 and endNum
     * 1, merging a message of count 3 gives 4 and 4. Reading its list through getLuckyWinList
     * gives msg an empty list if it had none, and addWins then returns false.
     */
    public void mergeGift(GiftMessage msg) {
        this.count += msg.getCount();
        this.endNum += msg.getCount();
        addWins(msg.getLuckyWinList());
    }

    public String getGiftNum() {
        return giftNum;
    }

    public String getWebpIcon() {
        return webpIcon;
    }

    /**
     * Gson fills this from the JSON key "iconCartoon"; the JSON-string constructor does not set
     * it.
     */
    @SerializedName("iconCartoon")
    private String webpIcon;

    /**
     * Never returns null: a missing list is created and stored, so callers can add to the returned
     * list directly.
     */
    public List<WinRecord> getLuckyWinList() {
        if (luckyWinList == null) {
            luckyWinList = new ArrayList<>();
        }
        return luckyWinList;
    }

    public void setLuckyWinList(List<WinRecord> luckyWinList) {
        this.luckyWinList = luckyWinList;
    }

    public void setGiftCartoon(String giftCartoon) {
        this.giftCartoon = giftCartoon;
    }

    /**
     * Takes an int although the field is a double, so fractional prices cannot be set through this
     * method.
     */
    public void setPrice(int price) {
        this.price = price;
    }

    public double getPrice() {
        return price;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLocalHeadPath(String localHeadPath) {
        this.localHeadPath = localHeadPath;
    }

    public String getLocalHeadPath() {
        return localHeadPath;
    }

    public void setWebpIcon(String webpIcon) {
        this.webpIcon = webpIcon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getHotIcon() {
        return hotIcon;
    }

    public void setHotIcon(String hotIcon) {
        this.hotIcon = hotIcon;
    }

    public void setToLocalHeadPath(String toLocalHeadPath) {
        this.toLocalHeadPath = toLocalHeadPath;
    }

    public String getToLocalHeadPath() {
        return toLocalHeadPath;
    }

    public int getEndNum() {
        return endNum;
    }

    public void setEndNum(int endNum) {
        this.endNum = endNum;
    }

    public int getFromLevel() {
        return fromLevel;
    }

    public int getFromGrandLevel() {
        return fromGrandLevel;
    }

    public void setGiftNum(String giftNum) {
        this.giftNum = giftNum;
    }

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    /**
     * Both "fromUser" and "toUser" are required: getJSONObject throws JSONException if either is
     * missing, and both lookups run before any assignment, so a bad string leaves every field at
     * its default. Other keys are optional and default to 0 or an empty string. The exception is
     * only printed, so the caller gets an object either way.
     */
    public GiftMessage(String msg) {
        try {
            JSONObject msgObject = new JSONObject(msg);
            JSONObject fromJson = msgObject.getJSONObject("fromUser");
            JSONObject toJson = msgObject.getJSONObject("toUser");
            fromUserIdx = fromJson.optLong("useridx");
            fromName = fromJson.optString("nickname");
            headUrl = fromJson.optString("headPic");
            toUserIdx = toJson.optLong("useridx");
            toName = toJson.optString("nickname");
            toHeadUrl = toJson.optString("headPic");
            count = msgObject.optInt("giftNum");
            giftId = msgObject.optInt("giftId");
            giftType = msgObject.optInt("giftType");
            endNum = count;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the head record without removing it, or null when there is none.
     */
    public WinRecord peekLuckyWin() {
        if (luckyWinList == null || luckyWinList.size() == 0) {
            return null;
        } else {
            return luckyWinList.get(0);
        }
    }

    /**
     * Removes the head. Once the list is empty, the next addWins starts a new record rather than
     * adding to the one taken here.
     */
    public WinRecord pollLuckyWin() {
        if (luckyWinList == null || luckyWinList.size() == 0) {
            return null;
        } else {
            return luckyWinList.remove(0);
        }
    }
}
