/*
 * Holds one gift-flow entry: sender id, receiver id, gift id and count. It is filled either
 * through setters or by decoding a byte array in fillBuffer.
 */
package app.model;

import java.io.Serializable;

import app.buffer2.ByteReader;

/**
 * 房间礼物流水
 *
 */
public final class GiftRecord implements Serializable {

	private long fromIdx;
	
	private long toIdx;

	private int giftId;

	private int count;

	public void setFromIdx(long fromIdx) {
		this.fromIdx = fromIdx;
	}

	public void setToIdx(long toIdx) {
		this.toIdx = toIdx;
	}

	public void setGiftId(int giftId) {
		this.giftId = giftId;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getCount() {
		return count;
	}

	public long getFromIdx() {
		return fromIdx;
	}

	public int getGiftId() {
		return giftId;
	}

	public long getToIdx() {
		return toIdx;
	}

	/**
	 * Reads in a fixed order: two longs for sender and receiver, then two ints for gift id and
	 * count. The bytes must be laid out in exactly this order.
	 */
	public void fillBuffer(byte[] data) {
		ByteReader giftRainsByteBuffer = new ByteReader(data);
		fromIdx = giftRainsByteBuffer.readLong();
		toIdx = giftRainsByteBuffer.readLong();
		giftId = giftRainsByteBuffer.readInt();
		count = giftRainsByteBuffer.readInt();
	}

}
