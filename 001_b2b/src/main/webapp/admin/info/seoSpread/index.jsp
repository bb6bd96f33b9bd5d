<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>SEO推广</title></head>
<body>
<h3>SEO推广</h3>
<form id="f" onsubmit="save();return false;">
	头部标题 <input name="title" maxlength="30" value="<c:out value="${title}"/>"><br>
	关键字 <input name="keywords" maxlength="50" value="<c:out value="${keywords}"/>"><br>
	描述 <textarea name="description" maxlength="110"><c:out value="${description}"/></textarea><br>
	<button>保存</button>
</form>
<script>
function save() {
	fetch('/admin/info/seoSpread/update.json', {method: 'POST', body: new URLSearchParams(new FormData(document.getElementById('f'))), credentials: 'same-origin'})
		.then(function (r) { return r.json(); }).then(function (r) { alert(r.msg); });
}
</script>
</body>
</html>
