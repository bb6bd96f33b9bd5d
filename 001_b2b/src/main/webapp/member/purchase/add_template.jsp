<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>添加模板</title></head>
<body>
<h1>添加模板</h1>
<form method="post" action="addTemplateFrom.json">
名称 <input name="name"><br>
备注 <input name="notes"><br>
<button type="submit">添加</button>
</form>
</body></html>
