<%@ page contentType="text/html;charset=UTF-8" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>在线客服</title></head>
<body>
<h3>在线客服</h3>
<form id="f" onsubmit="load(1);return false;">
	状态 <select name="status"><option value="">全部</option><option value="0">待审批</option><option value="1">已发布</option></select>
	类型 <select name="type"><option value="">全部</option><option value="1">投诉</option><option value="2">咨询</option></select>
	开始 <input type="date" name="startTime"> 结束 <input type="date" name="endTime">
	<button>查询</button>
</form>
<table border="1">
	<thead><tr><th>ID</th><th>客户</th><th>类型</th><th>标题</th><th>内容</th><th>回复</th><th>状态</th><th>时间</th><th>操作</th></tr></thead>
	<tbody id="rows"></tbody>
</table>
<p>共 <span id="total">0</span> 条，第 <span id="page">1</span> 页
	<button onclick="load(page - 1)">上一页</button> <button onclick="load(page + 1)">下一页</button></p>
<script>
var base = '/admin/info/custService/', page = 1, rows = 10;
function esc(s) { return s == null ? '' : String(s).replace(/&/g, '&amp;').replace(/</g, '&lt;').replace(/"/g, '&quot;'); }
function get(url, cb) { fetch(url, {credentials: 'same-origin'}).then(function (r) { return r.json(); }).then(cb); }
function load(p) {
	if (p < 1) return;
	var q = new URLSearchParams();
	new FormData(document.getElementById('f')).forEach(function (v, k) { if (v) q.append(k, v); });
	q.append('page', p); q.append('rows', rows);
	get(base + 'list.json?' + q, function (d) {
		page = p;
		document.getElementById('page').textContent = p;
		document.getElementById('total').textContent = d.total;
		document.getElementById('rows').innerHTML = d.rows.map(function (r) {
			return '<tr><td>' + r.id + '</td><td>' + esc(r.custName) + '</td><td>' + esc(r.typeName) + '</td><td>' + esc(r.title)
				+ '</td><td>' + esc(r.content) + '</td><td>' + esc(r.reply) + '</td><td>' + esc(r.statusName)
				+ '</td><td>' + (r.createTime ? new Date(r.createTime).toLocaleString() : '')
				+ '</td><td><button onclick="act(\'approval.json?id=' + r.id + '\')">审批发布</button>'
				+ ' <button onclick="reply(' + r.id + ')">回复</button>'
				+ ' <button onclick="if (confirm(\'删除?\')) act(\'delete.json?id=' + r.id + '\')">删除</button></td></tr>';
		}).join('');
	});
}
function act(url) { get(base + url, function (r) { alert(r.msg); load(page); }); }
function reply(id) {
	var text = prompt('回复内容');
	if (text != null) act('reply.json?id=' + id + '&reply=' + encodeURIComponent(text));
}
load(1);
</script>
</body>
</html>
