<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>商品</title></head>
<body>
<h1>商品</h1>
<table border="1">
<tr><th>ID</th><th>编码</th><th>名称</th><th>规格</th><th>单位</th><th>生产企业</th><th>件装量</th><th>中包装</th></tr>
<c:forEach items="${merchandises}" var="m">
<tr><td>${m.merchandiseId}</td><td><c:out value="${m.orgmerchandiseCode}"/></td><td><c:out value="${m.merchandiseName}"/></td>
<td><c:out value="${m.merchandiseSpec}"/></td><td><c:out value="${m.merchandiseUnit}"/></td><td><c:out value="${m.manufacturer}"/></td>
<td>${m.packingNumber}</td><td>${m.middlingPacking}</td></tr>
</c:forEach>
</table>
</body></html>
