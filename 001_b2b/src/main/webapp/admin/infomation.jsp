<%@ page contentType="text/html;charset=UTF-8" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>资讯管理</title></head>
<body>
<h3>资讯管理</h3>
<form id="f" onsubmit="load();return false;">
	类型 <select name="titId" class="types"><option value="">全部</option></select>
	标题 <input name="timTitle"> <button>查询</button>
</form>
<table border="1">
	<thead><tr><th>ID</th><th>类型</th><th>标题</th><th>开始</th><th>结束</th><th>操作</th></tr></thead>
	<tbody id="rows"></tbody>
</table>
<h4>保存资讯</h4>
<form id="edit" method="post" action="/admin/infomation/save">
	<input type="hidden" name="timId">
	类型 <select name="timTitid" class="types"></select><br>
	标题 <input name="timTitle" size="60"><br>
	开始日期 <input type="date" name="timStartdate"> 结束日期 <input type="date" name="timEnddate"><br>
	内容 <textarea name="timContent" rows="6" cols="60"></textarea><br>
	<button>保存</button> <button type="reset" onclick="this.form.timId.value=''">新建</button>
</form>
<script>
var list = [];
function esc(s) { return s == null ? '' : String(s).replace(/&/g, '&amp;').replace(/</g, '&lt;').replace(/"/g, '&quot;'); }
function get(url, cb) { fetch(url, {credentials: 'same-origin'}).then(function (r) { return r.json(); }).then(cb); }
function load() {
	var q = new URLSearchParams();
	new FormData(document.getElementById('f')).forEach(function (v, k) { if (v) q.append(k, v); });
	get('/admin/infomation/infolist.htm?' + q, function (d) {
		list = d;
		document.getElementById('rows').innerHTML = d.map(function (r, i) {
			return '<tr><td>' + r.timId + '</td><td>' + esc(r.titName) + '</td><td>' + esc(r.timTitle) + '</td><td>' + esc(r.timStartdate)
				+ '</td><td>' + esc(r.timEnddate) + '</td><td><button onclick="edit(' + i + ')">编辑</button>'
				+ ' <button onclick="del(' + r.timId + ')">删除</button></td></tr>';
		}).join('');
	});
}
function edit(i) {
	var f = document.getElementById('edit'), r = list[i];
	f.timId.value = r.timId; f.timTitid.value = r.titId || ''; f.timTitle.value = r.timTitle || ''; f.timContent.value = r.timContent || '';
	f.timStartdate.value = (r.timStartdate || '').substring(0, 10); f.timEnddate.value = (r.timEnddate || '').substring(0, 10);
}
function del(id) {
	if (confirm('删除?')) fetch('/admin/infomation/del?timId=' + id, {credentials: 'same-origin'}).then(function (r) { return r.text(); }).then(function (t) { alert(t); load(); });
}
get('/admin/infoType/typesel.htm', function (d) {
	document.querySelectorAll('.types').forEach(function (s) {
		d.forEach(function (t) { s.add(new Option(t.name, t.id)); });
	});
});
load();
</script>
</body>
</html>
