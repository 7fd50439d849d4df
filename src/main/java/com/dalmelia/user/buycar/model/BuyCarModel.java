/*
 * Holds one cart line. It carries ids that link it to the cart entry, the product, the seller
 * listing and the goods variant, plus the strings imginex, info and sizeInfo, the double jiage,
 * the ints size and storeNum, and a selection flag. The constructor fills every field except
 * goodsNums and isCheck, which start as null and false and change only through their setters.
 * storeNum has no setter, so its value is fixed at construction and is read through a getter that
 * applies a fallback.
 */
package com.dalmelia.user.buycar.model;

public class BuyCarModel {
    private String id;//购物车id
    private String productId;//商品id
    private String sellerGoodsId;
    private String sellerProductId;
    private String goodsNums;
    private String goodsId;//商品变化id
    /**
     * This flag is not a constructor parameter, so each new instance starts unchecked until
     * setCheck(true) is called.
     */
    private boolean isCheck;
    private String imginex;
    private String info;
    private String sizeInfo;
    private double jiage;
    private int size;
    /**
     * The raw value as passed to the constructor. It is read only through getStoreNum, which
     * replaces values below 1.
     */
    private int storeNum;

    /**
     * The parameter order matters because several adjacent parameters are Strings: swapping
     * productId and sellerGoodsId, for example, still compiles.
     */
    public BuyCarModel(String id, String productId, String sellerGoodsId, String sellerProductId, String goodsId, String imginex, String info, String sizeInfo, double jiage, int size,int storeNum) {
        this.id = id;
        this.productId = productId;
        this.sellerGoodsId = sellerGoodsId;
        this.sellerProductId = sellerProductId;
        this.goodsId = goodsId;
        this.imginex = imginex;
        this.info = info;
        this.sizeInfo = sizeInfo;
        this.jiage = jiage;
        this.size = size;
        this.storeNum = storeNum;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getSellerGoodsId() {
        return sellerGoodsId;
    }

    public void setSellerGoodsId(String sellerGoodsId) {
        this.sellerGoodsId = sellerGoodsId;
    }

    public String getSellerProductId() {
        return sellerProductId;
    }

    public void setSellerProductId(String sellerProductId) {
        this.sellerProductId = sellerProductId;
    }

    public String getGoodsNums() {
        return goodsNums;
    }

    public void setGoodsNums(String goodsNums) {
        this.goodsNums = goodsNums;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    /**
     * Any value below 1 is replaced by 10. So 0 and -5 both read as 10, while 3 reads as 3, and
     * this getter never returns a value under 1.
     */
    public int getStoreNum() {
        return storeNum < 1 ? 10 : storeNum;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getImginex() {
        return imginex;
    }

    public void setImginex(String imginex) {
        this.imginex = imginex;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getSizeInfo() {
        return sizeInfo;
    }

    public void setSizeInfo(String sizeInfo) {
        this.sizeInfo = sizeInfo;
    }

    public double getJiage() {
        return jiage;
    }

    public void setJiage(double jiage) {
        this.jiage = jiage;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
