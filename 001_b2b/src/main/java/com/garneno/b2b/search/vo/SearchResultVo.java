/*
 * Holds string constants naming the merchandise, storage and price search cores, plus the
 * merchandise id field built by joining core and field with a dot: "merchandise.merchandise_id".
 */
package com.garneno.b2b.search.vo;

/**
 * 搜索返回项
 */
public class SearchResultVo {

    public static final String CORE_SCHEMA_MERCHANDISE = "merchandise";
    public static final String CORE_SCHEMA_MERCHANDISE_ID = "merchandise_id";
    public static final String CORE_SCHEMA_MERCHANDISE_ID_FIELD = CORE_SCHEMA_MERCHANDISE + "." + CORE_SCHEMA_MERCHANDISE_ID;
    public static final String CORE_SCHEMA_STORAGE = "storage";
    public static final String CORE_SCHEMA_PRICE = "price";
}
