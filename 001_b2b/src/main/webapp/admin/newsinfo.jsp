<%@ page contentType="text/html;charset=UTF-8" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>文字链接</title></head>
<body>
<h3>文字链接</h3>
<form id="f" onsubmit="load();return false;">名称 <input name="twwName"> <button>查询</button></form>
<table border="1">
	<thead><tr><th>ID</th><th>名称</th><th>链接</th><th>操作</th></tr></thead>
	<tbody id="rows"></tbody>
</table>
<h4>保存文字链接</h4>
<form id="edit" method="post" action="/admin/news/save">
	<input type="hidden" name="twwId">
	名称 <input name="twwName"> 链接 <input name="twwLink" size="50">
	<button>保存</button> <button type="reset" onclick="this.form.twwId.value=''">新建</button>
</form>
<script>
var list = [];
function esc(s) { return s == null ? '' : String(s).replace(/&/g, '&amp;').replace(/</g, '&lt;').replace(/"/g, '&quot;'); }
function load() {
	var name = document.getElementById('f').twwName.value;
	fetch('/admin/news/newslist.htm?twwName=' + encodeURIComponent(name), {credentials: 'same-origin'}).then(function (r) { return r.json(); }).then(function (d) {
		list = d;
		document.getElementById('rows').innerHTML = d.map(function (r, i) {
			return '<tr><td>' + r.twwId + '</td><td>' + esc(r.twwName) + '</td><td>' + esc(r.twwLink)
				+ '</td><td><button onclick="edit(' + i + ')">编辑</button> <button onclick="del(' + r.twwId + ')">删除</button></td></tr>';
		}).join('');
	});
}
function edit(i) {
	var f = document.getElementById('edit');
	f.twwId.value = list[i].twwId; f.twwName.value = list[i].twwName || ''; f.twwLink.value = list[i].twwLink || '';
}
function del(id) {
	if (confirm('删除?')) fetch('/admin/news/del?twwId=' + id, {credentials: 'same-origin'}).then(function (r) { return r.text(); }).then(function (t) { alert(t); load(); });
}
load();
</script>
</body>
</html>
