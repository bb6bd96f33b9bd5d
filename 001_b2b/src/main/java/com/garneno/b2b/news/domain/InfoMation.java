/*
 * Holds one news entry as a serializable bean with an id, a category id, a start and end date, a
 * title, content and an attached InfoType. The mappers and services pass it both as a result row
 * and as the parameter for queries and updates.
 */
package com.garneno.b2b.news.domain;

import java.io.Serializable;
import java.util.Date;

public class InfoMation implements Serializable{


    private  static  final long serialVersionUID=1L;

    private Integer timId; //Table id_id
    /**
     * The category id is kept apart from the infoType object, and no setter here keeps the two in
     * step.
     */
    private Integer timTitid; //Category Id
    private Date timStartdate; //Start Date
    private Date timEnddate; //End Date
    private String timTitle; //标题
    private String timContent; //新闻内容

    private InfoType infoType; //新闻类型

    public InfoType getInfoType() {
        return infoType;
    }

    public void setInfoType(InfoType infoType) {
        this.infoType = infoType;
    }

    public Integer getTimId() {
        return timId;
    }

    public void setTimId(Integer timId) {
        this.timId = timId;
    }

    public Integer getTimTitid() {
        return timTitid;
    }

    public void setTimTitid(Integer timTitid) {
        this.timTitid = timTitid;
    }

    public Date getTimStartdate() {
        return timStartdate;
    }

    /**
     * Dates are kept by reference: the setter stores the caller's Date and the getter returns that
     * same object, so changing it outside also changes this bean.
     */
    public void setTimStartdate(Date timStartdate) {
        this.timStartdate = timStartdate;
    }

    public Date getTimEnddate() {
        return timEnddate;
    }

    public void setTimEnddate(Date timEnddate) {
        this.timEnddate = timEnddate;
    }

    public String getTimTitle() {
        return timTitle;
    }

    public void setTimTitle(String timTitle) {
        this.timTitle = timTitle;
    }

    public String getTimContent() {
        return timContent;
    }

    public void setTimContent(String timContent) {
        this.timContent = timContent;
    }
}
