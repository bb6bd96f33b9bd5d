/*
 * Spring service named actionService that implements ActionService by passing the role id straight
 * to RoleActionMapper.selectActionByRoleId and returning its list unchanged.
 */
package com.garneno.security.service;

import com.garneno.security.dao.RoleActionMapper;
import com.garneno.security.domain.Action;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service("actionService")
public class ActionServiceImpl implements ActionService {

	@Autowired
	private RoleActionMapper roleActionMapper;

	/**
	 * SUPPORTS joins a caller's open transaction and otherwise runs without one. readOnly marks
	 * the call as a pure read.
	 */
	@Override
	@Transactional(readOnly = true, propagation = Propagation.SUPPORTS)
	public List<Action> getByRoleId(long roleId) {
		return roleActionMapper.selectActionByRoleId(roleId);
	}
}
