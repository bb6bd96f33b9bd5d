/*
 * Extends the password verifier's login name and password pair with a branch id, so a credential
 * check also carries the branch the login belongs to.
 */
package com.garneno.b2b.basic.vo;

import com.garneno.common.security.impl.PasswordVerifier;

public class BranchNamePassVerifier extends PasswordVerifier {

    private String branchId;

    public BranchNamePassVerifier(String loginName, String password, String branch) {
        super(loginName, password);
        this.branchId = branch;
    }

    public String getBranchId() {
        return branchId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

}
