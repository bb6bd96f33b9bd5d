<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>会员信息</title></head>
<body>
<h1>信息修改成功</h1>
<p><a href="/user/user_edit2.htm">会员信息</a> <a href="/user/user_edit.htm">资质信息</a></p>
</body></html>
