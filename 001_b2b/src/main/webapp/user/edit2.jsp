<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>会员信息</title></head>
<body>
<h1>会员信息</h1>
<form id="f" method="post" action="/user/licenseEditFrom2.json">
<input type="hidden" name="custId" value="${custMainVo.custId}">
<input type="hidden" name="userAgentId" value="${custMainVo.userAgentId}">
<input type="hidden" name="branchId" value="${custMainVo.branchId}">
登录名 ${custMainVo.loginName} 会员类别 ${custMainVo.custTypeName}<br>
单位名称 <input name="custName" value="${custMainVo.custName}"><br>
所在地区 <select name="areaId" id="areaId" data-value="${custMainVo.areaId}"></select><br>
地址 <input name="address" value="${custMainVo.address}"> 邮编 <input name="zip" value="${custMainVo.zip}"><br>
电话 <input name="tel" value="${custMainVo.tel}"> 传真 <input name="fax" value="${custMainVo.fax}"> 邮箱 <input name="email" value="${custMainVo.email}"><br>
联系人 <input name="man" value="${custMainVo.man}"> 性别 <input name="manSex" value="${custMainVo.manSex}"><br>
联系人电话 <input name="manTel" value="${custMainVo.manTel}"> 手机 <input name="manMobile" value="${custMainVo.manMobile}"> 邮箱 <input name="manEmail" value="${custMainVo.manEmail}"><br>
联系人地址 <input name="manAddress" value="${custMainVo.manAddress}"> 邮编 <input name="manZip" value="${custMainVo.manZip}"><br>
<button type="submit">保存</button>
</form>
<script>
function fill(sel, items, depth) {
	items.forEach(function (it) {
		sel.add(new Option(new Array(depth + 1).join('\u3000') + it.text, it.id, false, String(it.id) === sel.dataset.value));
		if (it.children) fill(sel, it.children, depth + 1);
	});
}
fetch('/basic/cust_area.json').then(function (r) { return r.json(); }).then(function (l) { fill(document.getElementById('areaId'), l, 0); });
document.getElementById('f').onsubmit = function () {
	fetch(this.action, {method: 'POST', body: new URLSearchParams(new FormData(this))}).then(function (r) { return r.json(); }).then(function (m) {
		if (m.success) location.href = '/user/user_edit3.htm'; else alert(m.msg);
	});
	return false;
};
</script>
</body></html>
