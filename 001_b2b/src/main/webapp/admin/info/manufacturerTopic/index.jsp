<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>厂家主推</title></head>
<body>
<h3>厂家主推</h3>
<p>专题页地址：<c:out value="${viewUrl}"/></p>
<form id="f" onsubmit="load(1);return false;">厂家名称 <input name="manufacturerName"> <button>查询</button></form>
<table border="1">
	<thead><tr><th>ID</th><th>厂家名称</th><th>经营范围</th><th>描述</th><th>图片</th><th>操作</th></tr></thead>
	<tbody id="rows"></tbody>
</table>
<p>共 <span id="total">0</span> 条，第 <span id="page">1</span> 页
	<button onclick="load(page - 1)">上一页</button> <button onclick="load(page + 1)">下一页</button></p>
<div id="goods"></div>
<h4 id="formTitle">新建专题</h4>
<form id="edit" onsubmit="save();return false;">
	<input type="hidden" name="topicId">
	厂家名称 <input name="manufacturerName" maxlength="40"><br>
	经营范围 <input name="bussinessScope" maxlength="40"><br>
	描述 <textarea name="description" maxlength="4000"></textarea><br>
	图片 <input type="file" name="uploadUrlFile">
	<label id="flag" style="display:none"><input type="checkbox" name="flagUpdatePic" value="1">更换图片</label><br>
	<button>保存</button> <button type="button" onclick="reset1()">新建</button>
</form>
<script>
var base = '/admin/info/manufacturerTopic/', page = 1, rows = 10, list = [];
function esc(s) { return s == null ? '' : String(s).replace(/&/g, '&amp;').replace(/</g, '&lt;').replace(/"/g, '&quot;'); }
function get(url, cb) { fetch(url, {credentials: 'same-origin'}).then(function (r) { return r.json(); }).then(cb); }
function load(p) {
	if (p < 1) return;
	var name = document.getElementById('f').manufacturerName.value;
	get(base + 'list.json?page=' + p + '&rows=' + rows + '&manufacturerName=' + encodeURIComponent(name), function (d) {
		page = p; list = d.rows;
		document.getElementById('page').textContent = p;
		document.getElementById('total').textContent = d.total;
		document.getElementById('rows').innerHTML = d.rows.map(function (r, i) {
			return '<tr><td>' + r.topicId + '</td><td>' + esc(r.manufacturerName) + '</td><td>' + esc(r.bussinessScope)
				+ '</td><td>' + esc(r.description) + '</td><td>' + (r.picUrl ? '<img height="40" src="' + esc(r.picUrl) + '">' : '')
				+ '</td><td><button onclick="edit(' + i + ')">编辑</button> <button onclick="goods(' + r.topicId + ')">商品</button>'
				+ ' <button onclick="del(' + r.topicId + ')">删除</button></td></tr>';
		}).join('');
	});
}
function edit(i) {
	var f = document.getElementById('edit'), r = list[i];
	['topicId', 'manufacturerName', 'bussinessScope', 'description'].forEach(function (k) { f[k].value = r[k] == null ? '' : r[k]; });
	document.getElementById('formTitle').textContent = '编辑专题 ' + r.topicId;
	document.getElementById('flag').style.display = '';
}
function reset1() {
	document.getElementById('edit').reset();
	document.getElementById('edit').topicId.value = '';
	document.getElementById('formTitle').textContent = '新建专题';
	document.getElementById('flag').style.display = 'none';
}
function save() {
	var f = document.getElementById('edit');
	fetch(base + (f.topicId.value ? 'update.json' : 'create.json'), {method: 'POST', body: new FormData(f), credentials: 'same-origin'})
		.then(function (r) { return r.json(); }).then(function (r) { alert(r.msg); if (r.success) { reset1(); load(page); } });
}
function del(id) { if (confirm('删除?')) get(base + 'delete.json?topicId=' + id, function (r) { alert(r.msg); load(page); }); }
function goods(id) {
	get('/admin/info/manufacturerDetail/list.json?topicId=' + id, function (d) {
		document.getElementById('goods').innerHTML = '<h4>专题 ' + id + ' 的商品</h4><ul>' + d.map(function (m) {
			return '<li>' + m.merchandiseId + ' ' + esc(m.merchandiseName) + ' ' + esc(m.merchandiseSpec) + ' ' + esc(m.manufacturer) + '</li>';
		}).join('') + '</ul>';
	});
}
load(1);
</script>
</body>
</html>
