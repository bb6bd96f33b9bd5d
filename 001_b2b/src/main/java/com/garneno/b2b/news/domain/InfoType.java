/*
 * The id is an Integer wrapper, so an unset id reads as null, not 0.
 */
package com.garneno.b2b.news.domain;

import java.io.Serializable;

/**
 * News category: id and name.
 */
public class InfoType implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer titId; //Category Id
    private String titName; //类型名称

    public Integer getTitId() {
        return titId;
    }

    public void setTitId(Integer titId) {
        this.titId = titId;
    }

    public String getTitName() {
        return titName;
    }

    public void setTitName(String titName) {
        this.titName = titName;
    }
}
