<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>会员注册</title></head>
<body>
<h1>会员注册 第一步：注册协议</h1>
<p>注册后须经管理员审核方可登录。</p>
<form method="post" action="/cust/reg1.htm">
<button type="submit">同意并继续</button>
</form>
</body></html>
