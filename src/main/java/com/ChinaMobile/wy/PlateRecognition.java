/*
 * Holds the same six string attributes, with the same names and accessors, as the panel bean, but
 * as a separate type with no link to it. Values therefore have to be copied field by field to move
 * between the two.
 */
package com.ChinaMobile.wy;

public class PlateRecognition {

    private String productName;

    private String vendor;

    private String prodType;

    private String productNameKeyword;

    private String prodCode;

    private String serNum;

    /**
     * Like every setter here, it accepts null and overwrites without checks, and each getter
     * returns whatever was last set, or null if nothing was set.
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
