<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>会员中心</title></head>
<body>
<h1>会员中心</h1>
<p>分公司：<c:out value="${branch.name}"/> | 用户：<c:out value="${user.loginName}"/></p>
<p><a href="<c:url value="/member/get_resources.json"/>">菜单</a> | <a href="<c:url value="/member/purchase/template.htm"/>">采购模板</a> | <a href="<c:url value="/member/purchase/new_product.htm"/>">新品登记</a></p>
</body></html>
