<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" session="false" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>用户中心</title></head>
<body>
<h1>用户中心 <c:out value="${user.loginName}"/></h1>
<h2>修改密码</h2>
<form method="post" action="/user/change_pass.json">
  旧密码 <input type="password" name="oldPass"/>
  新密码 <input type="password" name="newPass"/>
  <button type="submit">修改</button>
</form>
<p><a href="/index.htm">首页</a> | <a href="/user/logout.htm">退出</a></p>
</body></html>
