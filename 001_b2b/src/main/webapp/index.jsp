<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" session="false" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title><c:out value="${branch.name}"/></title></head>
<body>
<h1><c:out value="${branch.name}"/></h1>
<p>
<c:choose>
  <c:when test="${user != null}"><c:out value="${user.loginName}"/> | <a href="/user/index.htm">用户中心</a> | <a href="/user/logout.htm">退出</a></c:when>
  <c:otherwise><a href="/user/login.htm">登录</a></c:otherwise>
</c:choose>
| <a href="/user/choose_branch.htm?from=/">切换分公司</a>
</p>
</body></html>
