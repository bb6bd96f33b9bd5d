/*
 * Holds one prize-draw history row for display: the organisation and its contact, the prize won
 * (name, code, image path, grade id), the points involved, and status, memo and creation time. It
 * is a plain mutable bean with no logic. Every field starts null, is set through its setter and is
 * read back through the matching getter. PresentService.listPresentHistory returns rows of this
 * type.
 */
package com.garneno.b2b.present.vo;

import java.util.Date;

/**
 * 会员抽奖历史 VO
 */
public class PresentHistoryVO{
	private Long phId;
	private Long custId;
	private String custName;    //机构名称
	/**
	 * The field name is capitalised, but bean-style access goes through getName and setName, which
	 * expose it as the property name.
	 */
	private String Name;        //congs主表-------联系人
	private String branchId;
	/**
	 * Kept as a String; this class does not parse it.
	 */
	private String phOrders;
	private Long phSum;     //中奖积分数
	private Long phCredits; //当前积分
	/**
	 * Short code whose values this class does not interpret.
	 */
	private Short status;
	private Date createTime;
	private String phImg;   //抽中奖品图片路径
	private String phName;  //抽中奖品名称
	private String phBh;    //抽中奖品编码
	private Long  presentTypeId; //奖品等级ID
	private String memo;    //备注
	private String danwbh;  //congs主表-------单位编号
	private String tptname; //congs主表-------电话
	
	public String getTptname() {
		return tptname;
	}

	public void setTptname(String tptname) {
		this.tptname = tptname;
	}

	public String getDanwbh() {
		return danwbh;
	}

	public void setDanwbh(String danwbh) {
		this.danwbh = danwbh;
	}

	public Long getPhId()
	{
		return phId;
	}
	
	public void setPhId(Long phId)
	{
		this.phId = phId;
	}
	
	public Long getCustId()
	{
		return custId;
	}
	
	public void setCustId(Long custId)
	{
		this.custId = custId;
	}
	
	public String getCustName() {
		return custName;
	}

	public void setCustName(String custName) {
		this.custName = custName;
	}

	public String getName() {
		return Name;
	}

	/**
	 * The parameter differs from the field only in case, so the assignment needs no this. prefix.
	 */
	public void setName(String name) {
		Name = name;
	}

	public String getBranchId()
	{
		return branchId;
	}
	
	public void setBranchId(String branchId)
	{
		this.branchId = branchId;
	}
	public String getPhOrders()
	{
		return phOrders;
	}
	
	public void setPhOrders(String phOrders)
	{
		this.phOrders = phOrders;
	}
	
	public Long getPhSum()
	{
		return phSum;
	}
	
	public void setPhSum(Long phSum)
	{
		this.phSum = phSum;
	}
	
	public Long getPhCredits()
	{
		return phCredits;
	}
	
	public void setPhCredits(Long phCredits)
	{
		this.phCredits = phCredits;
	}
	
	public Short getStatus()
	{
		return status;
	}
	
	public void setStatus(Short status)
	{
		this.status = status;
	}
	
	public Date getCreateTime()
	{
		return createTime;
	}
	
	public void setCreateTime(Date createTime)
	{
		this.createTime = createTime;
	}
	
	public String getPhImg() {
		return phImg;
	}

	/**
	 * The parameter names path, name and bh in these three setters map to phImg, phName and phBh.
	 */
	public void setPhImg(String path) {
		this.phImg = path;
	}

	public String getPhName() {
		return phName;
	}

	public void setPhName(String name) {
		this.phName = name;
	}

	public String getPhBh() {
		return phBh;
	}

	public void setPhBh(String bh) {
		this.phBh = bh;
	}

	/**
	 * Grade id of the prize won, stored as a plain Long with no link to any type object.
	 */
	public Long getPresentTypeId()
	{
		return presentTypeId;
	}
	
	public void setPresentTypeId(Long presentTypeId)
	{
		this.presentTypeId = presentTypeId;
	}
	
	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
