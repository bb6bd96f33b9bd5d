/*
 * Declares an empty interface with no methods or constants, so implementing it adds no behavior.
 */
package com.garneno.common.dao.mybatis;

public interface MybatisMapper {
}
