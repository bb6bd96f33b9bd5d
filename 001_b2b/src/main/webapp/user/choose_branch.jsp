<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" session="false" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>选择分公司</title></head>
<body>
<h1>选择分公司</h1>
<c:if test="${errMsg != null}"><p><c:out value="${errMsg}"/></p></c:if>
<ul>
<c:forEach items="${branchList}" var="b">
  <li><a href="<c:url value="/user/choose_branch.htm"><c:param name="branch_id" value="${b.branchId}"/><c:if test="${from != null}"><c:param name="from" value="${from}"/></c:if></c:url>"><c:out value="${b.name}"/></a></li>
</c:forEach>
</ul>
</body></html>
