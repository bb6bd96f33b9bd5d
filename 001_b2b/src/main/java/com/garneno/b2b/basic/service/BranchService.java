/*
 * Branch lookup by id, update, and a listing of all branches.
 */
package com.garneno.b2b.basic.service;

import com.garneno.b2b.basic.domain.Branch;

import java.util.List;

public interface BranchService
{

	Branch getById(String branchId);

	void update(Branch branch);
	
	List<Branch> getAllBranches();
}
