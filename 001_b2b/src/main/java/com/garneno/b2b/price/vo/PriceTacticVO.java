/*
 * Serializable flat row that joins a price tactic with its customer, branch and merchandise
 * details, a BigDecimal price and three dates kept as strings. Every accessor reads or writes its
 * field directly. The customer and merchandise fields repeat those of CustomerVO and MerchandiseVO
 * under other names, such as custId for customerId and fixPriceVO for fixPriceMerVO, so copying by
 * matching property names would carry none of them across.
 */
package com.garneno.b2b.price.vo;

import java.io.Serializable;
import java.math.BigDecimal;

public class PriceTacticVO implements Serializable {
	
	/**
	 * A fixed version stamp for Java serialization, so compatible field changes don't break
	 * deserialization of older streams.
	 */
	private static final long serialVersionUID = -2084683336092735302L;
	
	private long tacticId;
	private String tacticNameVO;
	/**
	 * The customer ID is a primitive long, but branchIdVO and merchandiseIdVO are strings, so
	 * matching IDs across these fields needs a conversion.
	 */
	private long custId;
	private String custNumber;
	private String custName;
	private String custTypeName;
	private String custArea;
	private String branchName;
	private String branchIdVO;
	private String merchandiseIdVO;
	/**
	 * The field name starts with a capital M, but the accessors are getMerchandiseIDS and
	 * setMerchandiseIDS, so bean introspection sees a property named merchandiseIDS. The array
	 * reference is stored and returned as is.
	 */
	private String[] MerchandiseIDS;
	private String merchandiseCode;
	private String merchandiseShorCode;
	private String merchandiseName;
	private String merchandiseSpec;
	private String merchandisePackage;
	/**
	 * These are primitive counts, so they read 0 until set.
	 */
	private long middingPackageNumber;
	private long packageNumber;
	private String manufactoryId;
	private String manuAddress;
	/**
	 * The price is exact decimal; compare it with compareTo, since equals treats 2.5 and 2.50 as
	 * different.
	 */
	private BigDecimal fixPriceVO;
	/**
	 * The three dates are plain strings that are neither parsed nor checked here. Comparing
	 * beginDate with endDateVO as strings orders them correctly only when both use one
	 * fixed-width, zero-padded format with the year first.
	 */
	private String lastModifyDateVO;
	private String beginDate;
	private String endDateVO;
	public long getTacticId() {
		return tacticId;
	}
	public void setTacticId(long tacticId) {
		this.tacticId = tacticId;
	}
	public String getTacticNameVO() {
		return tacticNameVO;
	}
	public void setTacticNameVO(String tacticNameVO) {
		this.tacticNameVO = tacticNameVO;
	}
	public long getCustId() {
		return custId;
	}
	public void setCustId(long custId) {
		this.custId = custId;
	}
	public String getCustNumber() {
		return custNumber;
	}
	public void setCustNumber(String custNumber) {
		this.custNumber = custNumber;
	}
	public String getCustName() {
		return custName;
	}
	public void setCustName(String custName) {
		this.custName = custName;
	}
	public String getCustTypeName() {
		return custTypeName;
	}
	public void setCustTypeName(String custTypeName) {
		this.custTypeName = custTypeName;
	}
	public String getCustArea() {
		return custArea;
	}
	public void setCustArea(String custArea) {
		this.custArea = custArea;
	}
	public String getBranchName() {
		return branchName;
	}
	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}
	public String getBranchIdVO() {
		return branchIdVO;
	}
	public void setBranchIdVO(String branchIdVO) {
		this.branchIdVO = branchIdVO;
	}
	public String getMerchandiseIdVO() {
		return merchandiseIdVO;
	}
	public void setMerchandiseIdVO(String merchandiseIdVO) {
		this.merchandiseIdVO = merchandiseIdVO;
	}
	public String[] getMerchandiseIDS()
	{
		return MerchandiseIDS;
	}
	/**
	 * The parameter differs from the field only in the case of its first letter, so the plain
	 * assignment sets the field without needing this.
	 */
	public void setMerchandiseIDS(String[] merchandiseIDS)
	{
		MerchandiseIDS = merchandiseIDS;
	}
	public String getMerchandiseCode() {
		return merchandiseCode;
	}
	public void setMerchandiseCode(String merchandiseCode) {
		this.merchandiseCode = merchandiseCode;
	}
	public String getMerchandiseShorCode() {
		return merchandiseShorCode;
	}
	public void setMerchandiseShorCode(String merchandiseShorCode) {
		this.merchandiseShorCode = merchandiseShorCode;
	}
	public String getMerchandiseName() {
		return merchandiseName;
	}
	public void setMerchandiseName(String merchandiseName) {
		this.merchandiseName = merchandiseName;
	}
	public String getMerchandiseSpec() {
		return merchandiseSpec;
	}
	public void setMerchandiseSpec(String merchandiseSpec) {
		this.merchandiseSpec = merchandiseSpec;
	}
	public String getMerchandisePackage() {
		return merchandisePackage;
	}
	public void setMerchandisePackage(String merchandisePackage) {
		this.merchandisePackage = merchandisePackage;
	}
	public long getMiddingPackageNumber() {
		return middingPackageNumber;
	}
	public void setMiddingPackageNumber(long middingPackageNumber) {
		this.middingPackageNumber = middingPackageNumber;
	}
	public long getPackageNumber() {
		return packageNumber;
	}
	public void setPackageNumber(long packageNumber) {
		this.packageNumber = packageNumber;
	}
	public String getManufactoryId() {
		return manufactoryId;
	}
	public void setManufactoryId(String manufactoryId) {
		this.manufactoryId = manufactoryId;
	}
	public String getManuAddress() {
		return manuAddress;
	}
	public void setManuAddress(String manuAddress) {
		this.manuAddress = manuAddress;
	}
	public BigDecimal getFixPriceVO() {
		return fixPriceVO;
	}
	public void setFixPriceVO(BigDecimal fixPriceVO) {
		this.fixPriceVO = fixPriceVO;
	}
	public String getLastModifyDateVO() {
		return lastModifyDateVO;
	}
	public void setLastModifyDateVO(String lastModifyDateVO) {
		this.lastModifyDateVO = lastModifyDateVO;
	}
	public String getBeginDate() {
		return beginDate;
	}
	public void setBeginDate(String beginDate) {
		this.beginDate = beginDate;
	}
	public String getEndDateVO() {
		return endDateVO;
	}
	public void setEndDateVO(String endDateVO) {
		this.endDateVO = endDateVO;
	}
}
