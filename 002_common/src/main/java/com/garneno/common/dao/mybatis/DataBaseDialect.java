/*
 * Enumerates two database dialect constants, ORACLE10G and MYSQL, carrying no extra data.
 */
package com.garneno.common.dao.mybatis;

public enum DataBaseDialect {
	ORACLE10G, MYSQL;
}
