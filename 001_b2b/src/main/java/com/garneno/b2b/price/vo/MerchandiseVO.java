/*
 * Serializable holder for one merchandise item's codes, name, spec, packaging counts, manufacturer
 * details and a BigDecimal price. Each field has a plain getter and setter with no validation.
 * Every property name ends in MerVO, so any mapping by bean property name has to use those
 * suffixed names.
 */
package com.garneno.b2b.price.vo;

import java.io.Serializable;
import java.math.BigDecimal;

public class MerchandiseVO implements Serializable {
	
	/**
	 * A fixed version stamp for Java serialization; keeping it unchanged lets older serialized
	 * forms load after compatible field changes.
	 */
	private static final long serialVersionUID = 2114564115741781832L;
	
	/**
	 * The ID is a boxed Long, so it can be null when unset.
	 */
	private Long merchandiseIdMerVO;
	private String merchandiseCodeMerVO;
	private String merchandiseShorCodeMerVO;
	private String merchandiseNameMerVO;
	private String merchandiseSpecMerVO;
	private String merchandisePackageMerVO;
	/**
	 * Both package counts are primitive longs, so they read 0 until set and can't hold null.
	 */
	private long middingPackageNumberMerVO;
	private long packageNumberMerVO;
	private String manufactoryIdMerVO;
	private String manuAddressMerVO;
	/**
	 * BigDecimal keeps the price exact in decimal. Compare prices with compareTo, because equals
	 * also checks scale, so 1.0 and 1.00 are not equal.
	 */
	private BigDecimal fixPriceMerVO;
	
	public Long getMerchandiseIdMerVO() {
		return merchandiseIdMerVO;
	}
	public void setMerchandiseIdMerVO(Long merchandiseIdMerVO) {
		this.merchandiseIdMerVO = merchandiseIdMerVO;
	}
	public String getMerchandiseCodeMerVO() {
		return merchandiseCodeMerVO;
	}
	public void setMerchandiseCodeMerVO(String merchandiseCodeMerVO) {
		this.merchandiseCodeMerVO = merchandiseCodeMerVO;
	}
	public String getMerchandiseShorCodeMerVO() {
		return merchandiseShorCodeMerVO;
	}
	public void setMerchandiseShorCodeMerVO(String merchandiseShorCodeMerVO) {
		this.merchandiseShorCodeMerVO = merchandiseShorCodeMerVO;
	}
	public String getMerchandiseNameMerVO() {
		return merchandiseNameMerVO;
	}
	public void setMerchandiseNameMerVO(String merchandiseNameMerVO) {
		this.merchandiseNameMerVO = merchandiseNameMerVO;
	}
	public String getMerchandiseSpecMerVO() {
		return merchandiseSpecMerVO;
	}
	public void setMerchandiseSpecMerVO(String merchandiseSpecMerVO) {
		this.merchandiseSpecMerVO = merchandiseSpecMerVO;
	}
	public String getMerchandisePackageMerVO() {
		return merchandisePackageMerVO;
	}
	public void setMerchandisePackageMerVO(String merchandisePackageMerVO) {
		this.merchandisePackageMerVO = merchandisePackageMerVO;
	}
	public long getMiddingPackageNumberMerVO() {
		return middingPackageNumberMerVO;
	}
	public void setMiddingPackageNumberMerVO(long middingPackageNumberMerVO) {
		this.middingPackageNumberMerVO = middingPackageNumberMerVO;
	}
	public long getPackageNumberMerVO() {
		return packageNumberMerVO;
	}
	public void setPackageNumberMerVO(long packageNumberMerVO) {
		this.packageNumberMerVO = packageNumberMerVO;
	}
	public String getManufactoryIdMerVO() {
		return manufactoryIdMerVO;
	}
	public void setManufactoryIdMerVO(String manufactoryIdMerVO) {
		this.manufactoryIdMerVO = manufactoryIdMerVO;
	}
	public String getManuAddressMerVO() {
		return manuAddressMerVO;
	}
	public void setManuAddressMerVO(String manuAddressMerVO) {
		this.manuAddressMerVO = manuAddressMerVO;
	}
	public BigDecimal getFixPriceMerVO() {
		return fixPriceMerVO;
	}
	public void setFixPriceMerVO(BigDecimal fixPriceMerVO) {
		this.fixPriceMerVO = fixPriceMerVO;
	}
}
