<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>短信平台链接</title></head>
<body>
<h3>短信平台链接</h3>
<form id="f" onsubmit="save();return false;">
	短信平台链接 <input name="link" size="60" maxlength="300" value="<c:out value="${link}"/>">
	<button>保存</button>
</form>
<script>
function save() {
	fetch('/admin/info/smsPlatform/update.json', {method: 'POST', body: new URLSearchParams(new FormData(document.getElementById('f'))), credentials: 'same-origin'})
		.then(function (r) { return r.json(); }).then(function (r) { alert(r.msg); });
}
</script>
</body>
</html>
