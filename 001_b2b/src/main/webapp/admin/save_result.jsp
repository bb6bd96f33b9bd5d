<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>保存结果</title></head>
<body>
<p>保存结果：<span id="msg"><c:out value="${msg}"/></span></p>
<p><a href="javascript:location.href = document.referrer">返回</a></p>
</body>
</html>
