<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" session="false" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>管理首页</title></head>
<body>
<h1>管理首页</h1>
<p><a href="/user/index.htm">用户中心</a> | <a href="/index.htm">首页</a> | <a href="/user/logout.htm">退出</a></p>
</body></html>
