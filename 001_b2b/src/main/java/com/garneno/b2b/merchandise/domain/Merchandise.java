/*
 * Serializable record of one merchandise item. Each stored property carries a SolrJ @Field
 * annotation naming its snake_case field, so SolrJ can bind documents to this class by those
 * names. The controllers return lists of it from branch-scoped listing and search. The storage
 * property has no annotation; it is populated only through setStorage.
 */
package com.garneno.b2b.merchandise.domain;

import java.io.Serializable;
import java.util.Date;

import org.apache.solr.client.solrj.beans.Field;

public class Merchandise implements Serializable {
	/**
	 * Fixed so that serialized instances stay readable while the class's fields are unchanged;
	 * changing this value makes earlier serialized forms fail to load.
	 */
	private static final long serialVersionUID = -8564795977710645762L;
	/**
	 * Renaming a Java field is safe for SolrJ binding, but changing an annotation string detaches
	 * the field from its index field.
	 */
	@Field("merchandise_id")
	private Long merchandiseId;
	@Field("branch_id")
	private String branchId;
	@Field("orgmerchandise_code")
	private String orgmerchandiseCode;
	@Field("exteriorsystem_id")
	private String exteriorsystemId;
	@Field("short_code")
	private String shortCode;
	@Field("corresponding_state")
	private Integer correspondingState;
	@Field("merchandise_state")
	private Integer merchandiseState;
	@Field("merchandise_country_code")
	private String merchandiseCountryCode;
	@Field("merchandise_name")
	private String merchandiseName;
	@Field("currency_name")
	private String currencyName;
	@Field("chemistry_name")
	private String chemistryName;
	@Field("english_name")
	private String englishName;
	@Field("packing_number")
	private Integer packingNumber;
	@Field("middling_packing")
	private Integer middlingPacking;
	@Field("merchandisebar_code")
	private String merchandisebarCode;
	/**
	 * The three Date fields are returned and stored without copying, so a caller that changes a
	 * returned Date also changes this record.
	 */
	@Field("pause_date")
	private Date pauseDate;
	@Field("modify_date")
	private Date modifyDate;
	@Field("create_date")
	private Date createDate;
	@Field("merchandise_spec")
	private String merchandiseSpec;
	@Field("passfile_number")
	private String passfileNumber;
	@Field("manufacturer_id")
	private String manufacturerId;
	@Field("producing_name")
	private String producingName;
	/**
	 * The underscore name is kept in the accessors, so the bean property is spec_med, not specMed.
	 */
	@Field("spec_med")
	private String spec_med;
	@Field("merchandise_attrib")
	private Integer merchandiseAttrib;
	/**
	 * Stored as text, not as a number, so any arithmetic on it needs parsing first.
	 */
	@Field("selle_coefficient")
	private String selleCoefficient;
	@Field("retail")
	private Integer retail;
	@Field("merchandise_unit")
	private String merchandiseUnit;
	@Field("manufacturer")
	private String manufacturer;
	@Field("last_update")
	private Date lastUpdate;
	/**
	 * Stored as a String, not as a Date, unlike the other date fields.
	 */
	@Field("fvalidity")
	private String fvalidity;
	/**
	 * An Integer, not a Boolean; the accessor getIsYbsp makes the bean property isYbsp.
	 */
	@Field("is_ybsp")
	private Integer isYbsp;
	@Field("chuffl")
	private String chuffl;
	@Field("flgl")
	private String flgl;
	@Field("sf_dzjg")
	private String sfDzjg;
	@Field("jingyjm")
	private String jingyjm;
	/**
	 * The only floating-point property; it stays null when absent.
	 */
	@Field("jbywgwxj")
	private Double jbywgwxj;

	private MerchandiseStorage storage;

	public Long getMerchandiseId() {
		return merchandiseId;
	}

	public void setMerchandiseId(Long merchandiseId) {
		this.merchandiseId = merchandiseId;
	}

	public String getBranchId() {
		return branchId;
	}

	public void setBranchId(String branchId) {
		this.branchId = branchId;
	}

	public String getOrgmerchandiseCode() {
		return orgmerchandiseCode;
	}

	public void setOrgmerchandiseCode(String orgmerchandiseCode) {
		this.orgmerchandiseCode = orgmerchandiseCode;
	}

	public String getExteriorsystemId() {
		return exteriorsystemId;
	}

	public void setExteriorsystemId(String exteriorsystemId) {
		this.exteriorsystemId = exteriorsystemId;
	}

	public String getShortCode() {
		return shortCode;
	}

	public void setShortCode(String shortCode) {
		this.shortCode = shortCode;
	}

	public Integer getCorrespondingState() {
		return correspondingState;
	}

	public void setCorrespondingState(Integer correspondingState) {
		this.correspondingState = correspondingState;
	}

	public Integer getMerchandiseState() {
		return merchandiseState;
	}

	public void setMerchandiseState(Integer merchandiseState) {
		this.merchandiseState = merchandiseState;
	}

	public String getMerchandiseCountryCode() {
		return merchandiseCountryCode;
	}

	public void setMerchandiseCountryCode(String merchandiseCountryCode) {
		this.merchandiseCountryCode = merchandiseCountryCode;
	}

	public String getMerchandiseName() {
		return merchandiseName;
	}

	public void setMerchandiseName(String merchandiseName) {
		this.merchandiseName = merchandiseName;
	}

	public String getCurrencyName() {
		return currencyName;
	}

	public void setCurrencyName(String currencyName) {
		this.currencyName = currencyName;
	}

	public String getChemistryName() {
		return chemistryName;
	}

	public void setChemistryName(String chemistryName) {
		this.chemistryName = chemistryName;
	}

	public String getEnglishName() {
		return englishName;
	}

	public void setEnglishName(String englishName) {
		this.englishName = englishName;
	}

	public Integer getPackingNumber() {
		return packingNumber;
	}

	public void setPackingNumber(Integer packingNumber) {
		this.packingNumber = packingNumber;
	}

	public Integer getMiddlingPacking() {
		return middlingPacking;
	}

	public void setMiddlingPacking(Integer middlingPacking) {
		this.middlingPacking = middlingPacking;
	}

	public String getMerchandisebarCode() {
		return merchandisebarCode;
	}

	public void setMerchandisebarCode(String merchandisebarCode) {
		this.merchandisebarCode = merchandisebarCode;
	}

	public Date getPauseDate() {
		return pauseDate;
	}

	public void setPauseDate(Date pauseDate) {
		this.pauseDate = pauseDate;
	}

	public Date getModifyDate() {
		return modifyDate;
	}

	public void setModifyDate(Date modifyDate) {
		this.modifyDate = modifyDate;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public String getMerchandiseSpec() {
		return merchandiseSpec;
	}

	public void setMerchandiseSpec(String merchandiseSpec) {
		this.merchandiseSpec = merchandiseSpec;
	}

	public String getPassfileNumber() {
		return passfileNumber;
	}

	public void setPassfileNumber(String passfileNumber) {
		this.passfileNumber = passfileNumber;
	}

	public String getManufacturerId() {
		return manufacturerId;
	}

	public void setManufacturerId(String manufacturerId) {
		this.manufacturerId = manufacturerId;
	}

	public String getProducingName() {
		return producingName;
	}

	public void setProducingName(String producingName) {
		this.producingName = producingName;
	}

	public String getSpec_med() {
		return spec_med;
	}

	public void setSpec_med(String spec_med) {
		this.spec_med = spec_med;
	}

	public Integer getMerchandiseAttrib() {
		return merchandiseAttrib;
	}

	public void setMerchandiseAttrib(Integer merchandiseAttrib) {
		this.merchandiseAttrib = merchandiseAttrib;
	}

	public String getSelleCoefficient() {
		return selleCoefficient;
	}

	public void setSelleCoefficient(String selleCoefficient) {
		this.selleCoefficient = selleCoefficient;
	}

	public Integer getRetail() {
		return retail;
	}

	public void setRetail(Integer retail) {
		this.retail = retail;
	}

	public String getMerchandiseUnit() {
		return merchandiseUnit;
	}

	public void setMerchandiseUnit(String merchandiseUnit) {
		this.merchandiseUnit = merchandiseUnit;
	}

	public String getManufacturer() {
		return manufacturer;
	}

	public void setManufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
	}

	public Date getLastUpdate() {
		return lastUpdate;
	}

	public void setLastUpdate(Date lastUpdate) {
		this.lastUpdate = lastUpdate;
	}

	public String getFvalidity() {
		return fvalidity;
	}

	public void setFvalidity(String fvalidity) {
		this.fvalidity = fvalidity;
	}

	public Integer getIsYbsp() {
		return isYbsp;
	}

	public void setIsYbsp(Integer isYbsp) {
		this.isYbsp = isYbsp;
	}

	public String getChuffl() {
		return chuffl;
	}

	public void setChuffl(String chuffl) {
		this.chuffl = chuffl;
	}

	public String getFlgl() {
		return flgl;
	}

	public void setFlgl(String flgl) {
		this.flgl = flgl;
	}

	public String getSfDzjg() {
		return sfDzjg;
	}

	public void setSfDzjg(String sfDzjg) {
		this.sfDzjg = sfDzjg;
	}

	public String getJingyjm() {
		return jingyjm;
	}

	public void setJingyjm(String jingyjm) {
		this.jingyjm = jingyjm;
	}

	public Double getJbywgwxj() {
		return jbywgwxj;
	}

	public void setJbywgwxj(Double jbywgwxj) {
		this.jbywgwxj = jbywgwxj;
	}

	/**
	 * Returns null unless setStorage was called on this instance.
	 */
	public MerchandiseStorage getStorage() {
		return storage;
	}

	public void setStorage(MerchandiseStorage storage) {
		this.storage = storage;
	}
}
