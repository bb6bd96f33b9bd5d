<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>编辑滞销商品</title></head>
<body>
<h1>编辑滞销商品</h1>
<form method="get" action="save">
<input type="hidden" name="merchandise_fleegoods_id" value="${fleegood.merchandise_fleegoods_id}">
分公司 <input name="branch_id" value="${fleegood.branch_id}"><br>
商品 <input name="merchandise_id" value="${fleegood.merchandise_id}"><br>
启用 <select name="is_enable"><option value="true">是</option><option value="false" ${fleegood.is_enable == false ? 'selected' : ''}>否</option></select><br>
进货排序 <input name="ingoods_sort" value="${fleegood.ingoods_sort}"><br>
禁止标识 <input name="forbid_sign" value="${fleegood.forbid_sign}"><br>
起始日期 <input name="start_date" value="${empty fleegood.start_date ? date : fleegood.start_date}"><br>
联合最低进价 <input name="unite_minimum_price" value="${fleegood.unite_minimum_price}"><br>
配送点最低进价 <input name="sort_minimum_price" value="${fleegood.sort_minimum_price}"><br>
战略金额 <input name="bill_money" value="${fleegood.bill_money}"><br>
规格数量限制 <input name="number_limit" value="${fleegood.number_limit}"><br>
限制规格数量 <select name="ingoods_number_limit"><option value="false">否</option><option value="true" ${fleegood.ingoods_number_limit ? 'selected' : ''}>是</option></select><br>
<button type="submit">保存</button>
</form>
</body></html>
