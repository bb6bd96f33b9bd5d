<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" session="false" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<div><c:out value="${branch.name}"/> <c:out value="${user.loginName}"/> <c:out value="${cust.custName}"/></div>
