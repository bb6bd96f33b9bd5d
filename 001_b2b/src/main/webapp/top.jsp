<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" session="false" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<div><c:out value="${branch.name}"/>
<c:choose>
  <c:when test="${user != null}"> | <c:out value="${user.loginName}"/> <c:out value="${cust.custName}"/> | <a href="/user/logout.htm">退出</a></c:when>
  <c:otherwise> | <a href="/user/login.htm">登录</a></c:otherwise>
</c:choose>
</div>
