<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>会员注册</title></head>
<body>
<h1>会员注册 第二步：基本信息</h1>
<c:if test="${not empty errorMsg}"><p class="error">${errorMsg}</p></c:if>
<form method="post" action="/cust/reg2.htm">
登录名 <input name="loginName" value="${user.loginName}"><br>
密码 <input type="password" name="loginPass"><br>
单位名称 <input name="custName" value="${user.custName}"><br>
会员类别 <select name="custTypeId" id="custTypeId" data-value="${user.custTypeId}"></select><br>
所在地区 <select name="areaId" id="areaId" data-value="${user.areaId}"></select><br>
地址 <input name="address" value="${user.address}"> 邮编 <input name="zip" value="${user.zip}"><br>
电话 <input name="tel" value="${user.tel}"> 传真 <input name="fax" value="${user.fax}"> 邮箱 <input name="email" value="${user.email}"><br>
联系人 <input name="man" value="${user.man}"> 性别 <input name="manSex" value="${user.manSex}"><br>
联系人电话 <input name="manTel" value="${user.manTel}"> 手机 <input name="manMobile" value="${user.manMobile}"> 邮箱 <input name="manEmail" value="${user.manEmail}"><br>
联系人地址 <input name="manAddress" value="${user.manAddress}"> 邮编 <input name="manZip" value="${user.manZip}"><br>
<button type="submit">下一步</button>
</form>
<script>
function fill(id, items, depth) {
	var sel = document.getElementById(id);
	items.forEach(function (it) {
		sel.add(new Option(new Array(depth + 1).join('\u3000') + it.text, it.id, false, String(it.id) === sel.dataset.value));
		if (it.children) fill(id, it.children, depth + 1);
	});
}
fetch('/cust/get_cust_type.json').then(function (r) { return r.json(); }).then(function (l) { fill('custTypeId', l, 0); });
fetch('/basic/cust_area.json').then(function (r) { return r.json(); }).then(function (l) { fill('areaId', l, 0); });
</script>
</body></html>
