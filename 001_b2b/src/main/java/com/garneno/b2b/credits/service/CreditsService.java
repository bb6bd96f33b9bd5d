/*
 * Service contract for listing credit history rows from a map of query parameters.
 */
package com.garneno.b2b.credits.service;

import com.garneno.b2b.credits.vo.CreditsVO;

import java.util.List;
import java.util.Map;

public interface CreditsService {
    List<CreditsVO> listCredits(Map<String, Object> model);
}
