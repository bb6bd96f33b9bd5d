/*
 * Holds one customer-type row, a Long id and a name, as listed by CustTypeMapper.listCustType.
 */
package com.garneno.b2b.cust.domain;

import java.io.Serializable;

public class CustType implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * A Long, the same type as CustMain.custOrgTypeId and UserRegiste.custTypeId.
     */
    private Long custTypeId;
    private String custTypeName;

    public Long getCustTypeId() {
        return custTypeId;
    }

    public void setCustTypeId(Long custTypeId) {
        this.custTypeId = custTypeId;
    }

    public String getCustTypeName() {
        return custTypeName;
    }

    public void setCustTypeName(String custTypeName) {
        this.custTypeName = custTypeName;
    }
}
