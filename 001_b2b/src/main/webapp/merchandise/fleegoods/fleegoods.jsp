<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>滞销商品</title></head>
<body>
<h1>滞销商品</h1>
<p><a href="editpage.htm">添加滞销商品</a></p>
<table border="1">
<tr><th>ID</th><th>分公司</th><th>商品</th><th>启用</th><th>进货排序</th><th>禁止标识</th><th>起始日期</th><th>联合最低进价</th><th>配送点最低进价</th><th>战略金额</th><th>规格数量限制</th><th>限制规格数量</th><th></th></tr>
<c:forEach items="${fleegoods}" var="g">
<tr><td>${g.merchandise_fleegoods_id}</td><td>${g.branch_id}</td><td>${g.merchandise_id}</td><td>${g.is_enable}</td><td>${g.ingoods_sort}</td>
<td>${g.forbid_sign}</td><td>${g.start_date}</td><td>${g.unite_minimum_price}</td><td>${g.sort_minimum_price}</td><td>${g.bill_money}</td>
<td>${g.number_limit}</td><td>${g.ingoods_number_limit}</td>
<td><a href="editpage.htm?id=${g.merchandise_fleegoods_id}">修改</a> <a href="delete.htm?id=${g.merchandise_fleegoods_id}">删除</a></td></tr>
</c:forEach>
</table>
</body></html>
