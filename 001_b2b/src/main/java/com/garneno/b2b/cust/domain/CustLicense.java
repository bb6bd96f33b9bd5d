/*
 * Holds three pairs of license fields for one customer, keyed by custId: yyzzNo with yyzzImg,
 * jyxkNo with jyxkImg, and gspNo with gspImg, each a String number beside a String image field.
 * CustLicenseMapper reads and writes it as one row per custId.
 */
package com.garneno.b2b.cust.domain;

import java.io.Serializable;

public class CustLicense implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long custId;
    private String yyzzNo;
    /**
     * Each Img field is a String, so no binary image data lives on this object.
     */
    private String yyzzImg;
    private String jyxkNo;
    private String jyxkImg;
    private String gspNo;
    private String gspImg;

    public Long getCustId() {
        return custId;
    }

    public void setCustId(Long custId) {
        this.custId = custId;
    }

    public String getYyzzNo() {
        return yyzzNo;
    }

    public void setYyzzNo(String yyzzNo) {
        this.yyzzNo = yyzzNo;
    }

    public String getYyzzImg() {
        return yyzzImg;
    }

    public void setYyzzImg(String yyzzImg) {
        this.yyzzImg = yyzzImg;
    }

    public String getJyxkNo() {
        return jyxkNo;
    }

    public void setJyxkNo(String jyxkNo) {
        this.jyxkNo = jyxkNo;
    }

    public String getJyxkImg() {
        return jyxkImg;
    }

    public void setJyxkImg(String jyxkImg) {
        this.jyxkImg = jyxkImg;
    }

    public String getGspNo() {
        return gspNo;
    }

    public void setGspNo(String gspNo) {
        this.gspNo = gspNo;
    }

    public String getGspImg() {
        return gspImg;
    }

    public void setGspImg(String gspImg) {
        this.gspImg = gspImg;
    }
}
