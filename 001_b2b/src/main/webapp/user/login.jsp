<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" session="false" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><title>登录</title></head>
<body>
<h1>登录 <c:out value="${branch.name}"/></h1>
<c:if test="${errorMsg != null}"><p><c:out value="${errorMsg}"/></p></c:if>
<form method="post" action="/user/login.htm">
  <input type="hidden" name="from" value="<c:out value="${param.from}"/>"/>
  用户名 <input name="name" value="<c:out value="${name}"/>"/>
  密码 <input type="password" name="password"/>
  <button type="submit">登录</button>
</form>
<p><a href="/user/choose_branch.htm">选择分公司</a></p>
</body></html>
