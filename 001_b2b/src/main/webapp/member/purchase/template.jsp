<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>模板列表</title></head>
<body>
<h1>模板列表</h1>
<form method="post" action="template.htm">
名称 <input name="name" value="<c:out value="${name}"/>"> <button type="submit">搜索</button>
</form>
<p><a href="add_template.htm">添加模板</a></p>
<table border="1">
<tr><th>ID</th><th>名称</th><th>备注</th><th></th></tr>
<c:forEach items="${templateMainList}" var="t">
<tr><td>${t.templateId}</td><td><c:out value="${t.templateName}"/></td><td><c:out value="${t.notes}"/></td>
<td><a href="update_template.htm?id=${t.templateId}">修改</a> <form method="post" action="delete_template.htm" style="display:inline"><input type="hidden" name="id" value="${t.templateId}"><button type="submit">删除</button></form></td></tr>
</c:forEach>
</table>
</body></html>
