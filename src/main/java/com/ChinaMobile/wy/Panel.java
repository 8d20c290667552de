/*
 * Holds six string attributes of a panel as a plain mutable bean, each read and written only
 * through its own getter and setter pair. Nothing is validated or defaulted, so every field stays
 * null until its setter is called.
 */
package com.ChinaMobile.wy;

/*
 * 面板类
 */
public class Panel {

    // 品牌名称
    private String productName;

    // 生产商
    private String vendor;

    // 产品类型
    private String prodType;

    // 型号关键字
    private String productNameKeyword;

    // 型号
    private String prodCode;

    // 序列号
    private String serNum;

    /**
     * Stores the value exactly as given, with no trimming or null check; a later call simply
     * replaces the earlier value.
     */
    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductName() {
        return productName;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public String getVendor() {
        return vendor;
    }

    public void setProdType(String prodType) {
        this.prodType = prodType;
    }

    public String getProdType() {
        return prodType;
    }

    /**
     * Kept apart from productName, so setting one never changes the other.
     */
    public void setProductNameKeyword(String productNameKeyword) {
        this.productNameKeyword = productNameKeyword;
    }

    public String getProductNameKeyword() {
        return productNameKeyword;
    }

    public void setProdCode(String prodCode) {
        this.prodCode = prodCode;
    }

    public String getProdCode() {
        return prodCode;
    }

    public void setSerNum(String serNum) {
        this.serNum = serNum;
    }

    public String getSerNum() {
        return serNum;
    }
}
