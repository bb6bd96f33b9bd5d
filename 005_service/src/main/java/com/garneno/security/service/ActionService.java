/*
 * Looks up the actions granted to one role by its id.
 */
package com.garneno.security.service;

import com.garneno.security.domain.Action;

import java.util.List;

public interface ActionService {

	List<Action> getByRoleId(long roleId);
}
