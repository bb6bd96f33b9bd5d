<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>新品采购</title></head>
<body>
<h1>新品采购</h1>
<table border="1">
<tr><th>ID</th><th>商品名称</th><th>规格</th><th>生产厂家</th><th>数量</th><th>状态</th><th></th></tr>
<c:forEach items="${ListNewProduct}" var="p">
<tr><td>${p.newproductItemId}</td><td><c:out value="${p.merchandiseName}"/></td><td><c:out value="${p.merchandiseSpec}"/></td>
<td><c:out value="${p.manufacturer}"/></td><td>${p.amount}</td><td>${p.status}</td>
<td><a href="delete_product.htm?id=${p.newproductItemId}">删除</a></td></tr>
</c:forEach>
</table>
<form method="post" action="addProductFrom.json">
商品名称 <input name="merchandiseName"><br>
规格 <input name="merchandiseSpec"><br>
生产厂家 <input name="manufacturer"><br>
数量 <input name="amount"><br>
<button type="submit">添加</button>
</form>
</body></html>
