/*
 * Builds a giftable message from a bag item, copying its stock data and display fields into the
 * GiftMessage base; only the count can change afterwards.
 */
package app.model;

public final class GiftGoods extends GiftMessage {
    private int goodsCount;  // 数量
    private final int goodsId;     // 道具id
    private final int duration;    // 时长
    private final int configId;    // 配置表id
    private final int goodsType;   // 道具类型

    public GiftGoods(BagGoods goods){
        duration = goods.getDuration();
        goodsCount = goods.getGoodsNum();
        configId = goods.getConfigId();
        goodsType = goods.getGoodsType();
        goodsId = goods.getId();

        setName(goods.getNickName());
        setHotIcon(goods.getGoodsImg());
        // The goods image serves as both the hot icon and the plain icon.
        setIcon(goods.getGoodsImg());
        setContent(goods.getGoodsContent());
        setGiftType(goods.getGiftType());
        setGiftNum(goods.getGiftNum());
    }

    @Override
    public boolean equals(Object o) {
        // Two instances are equal when their goodsId values match, whatever the other fields hold;
        // null or another type gives false.
        if (!(o instanceof GiftGoods)) return false;

        GiftGoods that = (GiftGoods) o;
        return goodsId == that.getGoodsId();
    }

    public int getConfigId(){
        return configId;
    }

    public int getDuration(){
        return duration;
    }

    public int getGoodsCount(){
        return goodsCount;
    }

    public int getGoodsId(){
        return goodsId;
    }

    public int getGoodsType(){
        return goodsType;
    }

    public void setGoodsCount(int value){
        goodsCount = value;
    }
}
