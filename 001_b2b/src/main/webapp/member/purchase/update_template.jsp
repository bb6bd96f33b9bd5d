<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>修改模板</title></head>
<body>
<h1>修改模板</h1>
<form method="post" action="updateTemplateFrom.json">
<input type="hidden" name="id" value="${templateMain.templateId}">
名称 <input name="name" value="<c:out value="${templateMain.templateName}"/>"><br>
备注 <input name="notes" value="<c:out value="${templateMain.notes}"/>"><br>
<button type="submit">修改</button>
</form>
</body></html>
