/*
 * Decodes a win notice from a byte message with ByteReader; most fields are fixed at construction,
 * while the win count and type can be set later.
 */
package app.model;

import java.io.Serializable;

import app.buffer2.ByteReader;

/**
 * 中奖消息
 */
public final class WinRecord implements Serializable{
    private final long fromUserIdx;       // 送礼物人id
    private final int giftId;             // 礼物id
    /**
     * Read from the message but can be overwritten by setWinCount.
     */
    private int winCount;           // 中奖倍数
    /**
     * Not read from the message; stays 0 until setWinType.
     */
    private int winType;            // 中奖类型
    private final long toUserIdx;         // 中奖人id
    private final int winHot;             // 中奖奖池
    private final int cash;
    private final long ownCash;

    public WinRecord(byte[] message){
        ByteReader reader = new ByteReader(message);
        // Reads in a fixed order (long, int, int, int, long, long, int) that differs from the
        // field order; the sender must write in the same order.
        this.fromUserIdx = reader.readLong();
        this.winCount = reader.readInt();
        this.giftId = reader.readInt();
        this.cash = reader.readInt();
        this.ownCash = reader.readLong();
        this.toUserIdx = reader.readLong();
        this.winHot = reader.readInt();
    }

    public long getFromUserIdx(){
        return fromUserIdx;
    }

    public int getGiftId(){
        return giftId;
    }

    public long getToUserIdx(){
        return toUserIdx;
    }

    /**
     * 获取中奖倍数
     */
    public int getWinCount(){
        return winCount;
    }

    /**
     * 获取中奖奖池
     */
    public int getWinHot(){
        return winHot;
    }

    /**
     * 获取中奖类型
     */
    public int getWinType(){
        return winType;
    }

    public void setWinCount(int value){
        winCount = value;
    }

    public void setWinType(int value){
        winType = value;
    }
}
