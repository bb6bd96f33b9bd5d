<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>商品搜索</title></head>
<body>
<h1>商品搜索</h1>
<form method="get" action="merchandise.htm">
关键词 <input name="keyword" value="<c:out value="${param.keyword}"/>"> <button type="submit">搜索</button>
</form>
<p>共 ${pagination.count} 条</p>
<table border="1">
<tr><th>通用名</th><th>生产企业</th><th>件装量</th><th>中包装</th><th>库存</th></tr>
<c:forEach items="${merchandise}" var="m">
<tr><td><c:out value="${m[2]}"/></td><td><c:out value="${m[4]}"/></td><td>${m[0]}</td><td>${m[3]}</td><td>${m[5]}</td></tr>
</c:forEach>
</table>
<p>
<c:if test="${pagination.currentPage > 1}"><a href="merchandise.htm?${pagination.queryString}&page=${pagination.currentPage - 1}">上一页</a></c:if>
第 ${pagination.currentPage} 页
<c:if test="${pagination.end < pagination.count}"><a href="merchandise.htm?${pagination.queryString}&page=${pagination.currentPage + 1}">下一页</a></c:if>
</p>
</body></html>
